/*
 * Rich-text block for an embedded link preview and its caption.
 */
package io.brasarel.sdk.domain.entity

data class EmbedLinkBlock(
    val data: Data,
) : RichTextBlock() {

    class Data(
        val link: LinkData,
        val caption: String,
    )

    data class EmbedLinkBlockImage(
        val url: String,
        val id: Long,
    )

    /**
     * These are the link's preview fields. The image may be null, so callers must handle a preview
     * without one.
     */
    data class LinkData(
        val url: String,
        val title: String,
        val text: String,
        val sourceName: String,
        val image: EmbedLinkBlockImage?,
    )

}
