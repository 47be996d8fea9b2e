@file:JvmName("PostBuilderKt")

package io.brasarel.core.api.posts

import okhttp3.RequestBody

/**
 * Kleiner Helfer: Bequemes Erzeugen von x‑www‑form‑urlencoded Bodies über den PostBuilder.
 * @param block Konfigurationslambda für den PostBuilder
 * @return fertiger RequestBody
 */
fun buildPostRequest(block: PostBuilder.() -> Unit): RequestBody = PostBuilder().apply(block).build()
