/*
 * Checklist rich-text block whose data holds a single content-and-checked element.
 */
package io.brasarel.sdk.domain.entity

data class ChecklistBlock(
    val data: Data
) : RichTextBlock() {
    data class Data(
        val items: ChecklistBlockElement
    )
}
