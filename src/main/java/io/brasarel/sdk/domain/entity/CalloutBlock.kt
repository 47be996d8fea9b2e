/*
 * Rich-text block that pairs content text with an icon, held in Data.
 */
package io.brasarel.sdk.domain.entity

data class CalloutBlock(
    val data: Data
) : io.brasarel.sdk.domain.entity.RichTextBlock() {
    class Data(
        val content: String,
        val icon: String
    )
}
