/*
 * Shortens a string to a size, adding an ellipsis when it is cut.
 */
package io.kit.base.extentions

fun String.trimTo(size: Int) = if (this.length <= size) {
    this
} else {
    // For example, "abcdefghij".trimTo(8) takes 4 characters and returns "abcd...".
    take(size - 4) + "..."
}
