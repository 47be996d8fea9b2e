/*
 * Rich-text block for a gallery of images, where each image may have a caption.
 */
package io.brasarel.sdk.domain.entity

data class GalleryBlock(
    val data: Data,
) : RichTextBlock() {

    data class Data(
        val items: List<ImageBlockElement>,
    )

}
