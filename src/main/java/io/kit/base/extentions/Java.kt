/*
 * Small collection and map helpers that unpack pairs and supply fallback values.
 */
package io.kit.base.extentions

fun <K, V> Collection<Pair<K, V>>.each(block: (K, V) -> Unit) = forEach { block(it.first, it.second) }

/**
 * Also applies when the key maps to a stored null, e.g. mapOf("a" to null).get("a", 5) gives 5.
 */
operator fun <KEY, VALUE> Map<KEY, VALUE?>.get(key: KEY, orElse: VALUE): VALUE = this[key] ?: orElse
