/*
 * Rich-text quote block with quote text, a caption, and center or left alignment.
 */
package io.brasarel.sdk.domain.entity

data class QuoteBlock(
    val data: Data,
) : RichTextBlock() {

    enum class Alignment {
        Center, Left,
    }

    class Data(
        val text: String,
        val caption: String,
        val alignment: Alignment,
    )

}
