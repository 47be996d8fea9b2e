/*
 * Finds the first http or https URL in a string and holds an emoji-only regular expression.
 */
package io.kit.base.extentions

import java.util.regex.Pattern

fun String.findUrl() = """https?://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"""
    .toPattern()
    .matcher(this)
    .let {
        when {
            // find() must run before group(), so the first match is returned; with no match the
            // result is null.
            it.find() -> it.group()
            else -> null
        }
    }

private val PATTERN_EMOJI = Pattern.compile(
    "^((\\u00a9|\\u00ae|[\\u2000-\\u3300]|[\\ud83c\\ud000-\\ud83c\\udfff]|" +
            "[\\ud83d\\ud000-\\ud83d\\udfff]|[\\ud83e\\ud000-\\ud83e\\udfff]|\\s)+)$",
    Pattern.CASE_INSENSITIVE
)
