/*
 * Delimiter rich-text block whose Data class has no properties or state.
 */
package io.brasarel.sdk.domain.entity

data class DelimiterBlock(
    val data: Data
) : RichTextBlock() {
    class Data
}
