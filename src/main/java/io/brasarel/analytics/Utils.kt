/*
 * Cuts strings longer than size down to size minus one characters, ending with "...".
 */
package io.brasarel.analytics

fun String.trimTo(size: Int): String = if (length <= size) {
    this
} else {
    take(size - 4) + "..."
}
