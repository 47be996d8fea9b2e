/*
 * Rich-text block for heading text with a level from H1 to H6.
 */
package io.brasarel.sdk.domain.entity

data class HeaderBlock(
    val data: Data,
) : RichTextBlock() {

    class Data(
        val text: String,
        val level: Level,
    )

    enum class Level {
        H1, H2, H3, H4, H5, H6,
    }

}
