/*
 * Turns a rich-text post payload into the domain RichText entity and drops any block that lacks
 * required data. toEntity passes each bean block to toBlock and keeps only the non-null results.
 * toBlock checks the bean's runtime subtype and hands it to a matching local converter. Each
 * converter returns null when a field it needs is missing. List, checklist and gallery converters
 * also return null when none of their items survive conversion.
 */
package io.brasarel.sdk.data.api.remotes.rich_text

import android.util.Log
import io.brasarel.sdk.data.api.beans.posts.content.RichTextBlockBean
import io.brasarel.sdk.data.api.beans.posts.content.RichTextPostContent
import io.brasarel.sdk.domain.entity.RichText

internal fun RichTextPostContent.toEntity(postId: Long): RichText {

    // A null blocks list and a list where every block is rejected both end up as an empty list, so
    // a post with no usable blocks still maps to a RichText instead of failing.
    val blocks = blocks?.let {
        val list = it.mapNotNull { it.toBlock() }
        if (list.isEmpty()) {
            emptyList()
        } else {
            list
        }

    } ?: emptyList()

    return RichText(
        postId = postId,
        blocks = blocks,
    )
}

/**
 * The helpers declared inside this function are visible only here. The function returns null for
 * an unrecognised subtype or when the chosen converter rejects the bean.
 */
private fun RichTextBlockBean.toBlock(): RichText.Block? {

    // Recurses into nested items. An item without content is dropped together with its whole
    // subtree, and a null items list gives a leaf with no children. Example: content "a" with
    // children [null, {content null}, {content "b"}] becomes "a" with the single child "b".
    fun RichTextBlockBean.ListBlockBean.itemToElement(
        item: RichTextBlockBean.ListBlockBean.Element?
    ) : RichText.Block.List.Element? {

        item ?: return null

        val content = item.content ?: return null

        val children = item.items?.mapNotNull { itemToElement(it) } ?: emptyList()

        return RichText.Block.List.Element(
            content = content,
            items = children,
        )
    }

    // Both text and checked are required, so an item with no checked flag is dropped rather than
    // treated as unchecked.
    fun RichTextBlockBean.CheckListBlockBean.itemToItem(
        item: RichTextBlockBean.CheckListBlockBean.Element?,
    ): RichText.Block.CheckList.Element? {

        item ?: return null

        val text = item.text ?: return null
        val checked = item.checked ?: return null

        return RichText.Block.CheckList.Element(
            text = text,
            checked = checked
        )
    }

    // The caption is required along with the image id and url, so an image without a caption is
    // dropped from the gallery.
    fun RichTextBlockBean.GalleryBlockBean.itemToItem(
        image: RichTextBlockBean.GalleryBlockBean.Item?
    ): RichText.Block.Gallery.Image? {

        image ?: return null

        val imageSrc = image.image ?: return null

        val id = imageSrc.id ?: return null
        val url = imageSrc.url ?: return null
        val caption = image.caption ?: return null

        return RichText.Block.Gallery.Image(
            id = id,
            url = url,
            caption = caption,
        )
    }

    fun RichTextBlockBean.HeaderBlockBean.toEntity(): RichText.Block.Header? {
        // The id is copied as-is and never causes a drop; only text and level are required.
        val id = id
        val text = data?.text ?: return null
        val level = data?.level ?: return null
        return RichText.Block.Header(
            id = id,
            text = text,
            level = level,
        )
    }

    fun RichTextBlockBean.ParagraphBlockBean.toEntity(): RichText.Block.Paragraph? {
        val id = id
        val text = data?.text ?: return null
        return RichText.Block.Paragraph(
            id = id,
            text = text,
        )
    }

    fun RichTextBlockBean.EmbedLinkBlockBean.toEntity(): RichText.Block.Link? {
        val id = id
        // The caption may be absent, but url, title, text and sourceName are each required for the
        // block to be kept.
        val caption = data?.caption
        val url = data?.link?.url ?: return null
        val title = data?.link?.title ?: return null
        val text = data?.link?.text ?: return null
        val sourceName = data?.link?.sourceName ?: return null
        val imageId = data?.link?.image?.id
        val imageUrl = data?.link?.image?.url
        // The preview image is attached only when both id and url are present. If either is
        // missing, the block is kept without an image.
        val image = if (imageId != null && imageUrl != null) {
            RichText.Block.Link.Image(
                id = imageId,
                url = imageUrl,
            )
        } else {
            null
        }

        val data = RichText.Block.Link.LinkData(
            url = url,
            title = title,
            text = text,
            sourceName = sourceName,
            image = image,
        )

        return RichText.Block.Link(
            id = id,
            link = data,
            caption = caption,
        )
    }

    // A delimiter carries only its id, so this converter has no path that returns null.
    fun RichTextBlockBean.DelimiterClockBean.toEntity(): RichText.Block.Delimiter {
        return RichText.Block.Delimiter(
            id = id,
        )
    }

    fun RichTextBlockBean.CalloutBlockBean.toEntity(): RichText.Block.Callout? {
        val id = id
        val content = data?.content ?: return null
        // The bean's icon becomes the entity's icon; both content and icon are required.
        val emoji = data?.icon ?: return null
        return RichText.Block.Callout(
            id = id,
            content = content,
            icon = emoji,
        )
    }

    fun RichTextBlockBean.QuoteBlockBean.toEntity(): RichText.Block.Quote? {
        val id = id
        val text = data?.text ?: return null
        val caption = data?.caption
        // Alignment is required, so a quote with no alignment is dropped even though its caption
        // may be absent.
        val alignment = data?.alignment?.let {
            when (it) {
                RichTextBlockBean.QuoteBlockBean.Alignment.Center -> {
                    RichText.Block.Quote.Alignment.Center
                }
                RichTextBlockBean.QuoteBlockBean.Alignment.Left -> {
                    RichText.Block.Quote.Alignment.Left
                }
            }
        } ?: return null

        return RichText.Block.Quote(
            id = id,
            text = text,
            caption = caption,
            alignment = alignment,
        )
    }

    fun RichTextBlockBean.ListBlockBean.toEntity() : RichText.Block.List? {

        val id = id
        // The list style is required; a list without a style is dropped.
        val style = data?.style?.let {
            when (it) {
                RichTextBlockBean.ListBlockBean.Style.Unordered -> {
                    RichText.Block.List.Style.Unordered
                }
                RichTextBlockBean.ListBlockBean.Style.Ordered -> {
                    RichText.Block.List.Style.Ordered
                }
            }
        } ?: return null

        // Items that itemToElement rejects are removed, and if none remain the whole list block is
        // dropped. Example: items [null, {content null}] leave an empty result, which becomes null
        // and returns from toEntity.
        val items = data?.items?.let {
            val result = it.mapNotNull { itemToElement(it) }
            if (result.isEmpty()) {
                null
            } else {
                result
            }
        } ?: return null

        return RichText.Block.List(
            id = id,
            style = style,
            items = items,
        )
    }

    fun RichTextBlockBean.CheckListBlockBean.toEntity() : RichText.Block.CheckList? {
        val id = id
        // The same rule as for lists applies: the checklist is dropped when every item lacks its
        // text or checked flag.
        val items = data?.items?.let {
            val result = it.mapNotNull { itemToItem(it) }
            if (result.isEmpty()) {
                null
            } else {
                result
            }
        } ?: return null

        return RichText.Block.CheckList(
            id = id,
            items = items,
        )
    }

    fun RichTextBlockBean.CodeBlockBean.toEntity(): RichText.Block.Code? {
        val id = id
        val code = data?.code ?: return null
        return RichText.Block.Code(
            id = id,
            content = code,
        )
    }

    // The data fields are copied without null checks, so this converter returns a non-null block.
    fun RichTextBlockBean.TableBlockBean.toEntity(): RichText.Block.Table {
        return RichText.Block.Table(
            id = id,
            withHeadings = data.withHeadings,
            content = data.content,
        )
    }


    fun RichTextBlockBean.GalleryBlockBean.toEntity(): RichText.Block.Gallery? {
        val id = id
        // The gallery is dropped when none of its images has an id, url and caption.
        val items = data?.items?.let {
            val result = it.mapNotNull { itemToItem(it) }
            if (result.isEmpty()) {
                null
            } else {
                result
            }
        } ?: return null

        return RichText.Block.Gallery(
            id = id,
            images = items,
        )
    }

    // Each branch smart-casts this, so the call resolves to the converter for that subtype.
    // Unlisted subtypes are logged and mapped to null.
    val result = when(this) {
        is RichTextBlockBean.CalloutBlockBean -> toEntity()
        is RichTextBlockBean.CheckListBlockBean -> toEntity()
        is RichTextBlockBean.CodeBlockBean -> toEntity()
        is RichTextBlockBean.DelimiterClockBean -> toEntity()
        is RichTextBlockBean.EmbedLinkBlockBean -> toEntity()
        is RichTextBlockBean.GalleryBlockBean -> toEntity()
        is RichTextBlockBean.HeaderBlockBean -> toEntity()
        is RichTextBlockBean.ListBlockBean -> toEntity()
        is RichTextBlockBean.ParagraphBlockBean -> toEntity()
        is RichTextBlockBean.QuoteBlockBean -> toEntity()
        is RichTextBlockBean.TableBlockBean -> toEntity()
        else -> {
            Log.d("RichTextPostContent", "unknown block $this")
            null
        }
    }

    // Logs every outcome at debug level, including null results from rejected blocks.
    Log.d("RichTextPostContent", "processed item result$result")

    return result
}
