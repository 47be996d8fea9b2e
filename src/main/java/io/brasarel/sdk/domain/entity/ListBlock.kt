/*
 * Rich-text list block: an ordered or unordered style applied to a single ListBlockElement tree.
 */
package io.brasarel.sdk.domain.entity

data class ListBlock(
    val data: Data,
) : RichTextBlock() {

    data class Data(
        val style: Style,
        val items: ListBlockElement,
    )

    enum class Style {
        UNORDERED, ORDERED,
    }

}
