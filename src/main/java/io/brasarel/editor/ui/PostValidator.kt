/*
 * Holds length checks for post fields as string predicates, so a field's check can be passed
 * around like any function, each bounded by a private constant above. Nested Article swaps in
 * Title and Source checks that also refuse blank text.
 */
package io.brasarel.editor.ui

private const val MAX_TOPIC_SIZE = 240
private const val MAX_HEADLINE_SIZE = 360
private const val MAX_SUB_HEADING_SIZE = 360
private const val MAX_TEXT_SIZE = 20000
private const val MAX_CAPTION_SIZE = 300
private const val MAX_SOURCE_SIZE = 160
private const val MAX_COPYRIGHT_SIZE = 160
private const val MAX_TITLE_SIZE = 160
private const val MAX_ABSTRACT_SIZE = 700
private const val MAX_QUOTE_SIZE = 700

object PostValidator {
    /**
     * Empty passes; 240 characters passes and 241 fails.
     */
    val Topic: (String) -> Boolean = { it.length in (0..MAX_TOPIC_SIZE) }
    val Headline: (String) -> Boolean = { it.length <= MAX_HEADLINE_SIZE }
    val SubHeading: (String) -> Boolean = { it.length <= MAX_SUB_HEADING_SIZE }
    val Text: (String) -> Boolean = {
        it.length <= MAX_TEXT_SIZE
    }


    val Caption: (String) -> Boolean = { it.length <= MAX_CAPTION_SIZE }
    val Source: (String) -> Boolean = { it.length <= MAX_SOURCE_SIZE }
    val Copyright: (String) -> Boolean = { it.length <= MAX_COPYRIGHT_SIZE }

    val Title: (String) -> Boolean = { it.length <= MAX_TITLE_SIZE }
    val Abstract: (String) -> Boolean = { it.length <= MAX_ABSTRACT_SIZE }

    /**
     * Returns a predicate for any type that accepts every value, null included.
     */
    fun <T> Valid(): (T?) -> Boolean {
        return { true }
    }

    object Social {
        val Quote: (String) -> Boolean = { it.length <= MAX_QUOTE_SIZE }
    }

    object Article {

        /**
         * A string of only spaces fails here even though its length is within 160.
         */
        val Title: (String) -> Boolean = { it.isNotBlank() && it.length <= MAX_TITLE_SIZE }
        val Abstract: (String) -> Boolean = { it.length <= MAX_ABSTRACT_SIZE }
        val Source: (String) -> Boolean = { it.isNotBlank() && it.length <= MAX_SOURCE_SIZE }
    }

}
