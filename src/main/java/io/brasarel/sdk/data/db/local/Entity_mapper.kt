/*
 * Converts a domain RichText into its database table form, one block at a time. The public
 * toEntity copies postId and sends each block through mapBlock. mapBlock picks a private per-type
 * toEntity by the block's runtime type. Those mappers rebuild nested values such as checklist
 * items, gallery images and link data as table types, and list items recurse through
 * mapListElement. Table_mapper holds the reverse mappings used when reading.
 */
package io.brasarel.sdk.data.db.local

import io.brasarel.sdk.data.db.tables.RichTextContentTable
import io.brasarel.sdk.domain.entity.RichText

/**
 * Block order is kept because map preserves list order. An empty block list gives a table row with
 * no blocks.
 */
fun RichText.toEntity(): RichTextContentTable {
    return RichTextContentTable(
        postId = postId,
        blocks = blocks.map { mapBlock(it) }
    )
}

/**
 * The when has no else branch yet is used as a value, so the compiler requires it to cover every
 * RichText.Block subtype. Adding a new block type fails to compile until a branch is added here,
 * and no block is ever dropped on write.
 */
private fun mapBlock(clazz: RichText.Block): RichTextContentTable.Block {
    return when (clazz) {
        is RichText.Block.Callout -> clazz.toEntity()
        is RichText.Block.CheckList -> clazz.toEntity()
        is RichText.Block.Code -> clazz.toEntity()
        is RichText.Block.Delimiter -> clazz.toEntity()
        is RichText.Block.Gallery -> clazz.toEntity()
        is RichText.Block.Header -> clazz.toEntity()
        is RichText.Block.Link -> clazz.toEntity()
        is RichText.Block.List -> clazz.toEntity()
        is RichText.Block.Paragraph -> clazz.toEntity()
        is RichText.Block.Quote -> clazz.toEntity()
        is RichText.Block.Table -> clazz.toEntity()
    }
}

/**
 * Recurses depth first through nested items, and an element with empty items ends the recursion.
 * Example: an element with two children that have no children of their own produces three table
 * elements.
 */
private fun mapListElement(element: RichText.Block.List.Element): RichTextContentTable.Block.List.Element {
    return RichTextContentTable.Block.List.Element(
        content = element.content,
        items = element.items.map { mapListElement(it) }
    )
}

// Block Mappers

private fun RichText.Block.Callout.toEntity(): RichTextContentTable.Block.Callout {
    return RichTextContentTable.Block.Callout(
        id = id,
        content = content,
        icon = icon
    )
}

private fun RichText.Block.CheckList.toEntity(): RichTextContentTable.Block.CheckList {
    return RichTextContentTable.Block.CheckList(
        id = id,
        items = items.map {
            // Each item keeps its checked flag, and items keep their original order.
            RichTextContentTable.Block.CheckList.Element(
                text = it.text,
                checked = it.checked
            )
        }
    )
}

private fun RichText.Block.Code.toEntity(): RichTextContentTable.Block.Code {
    return RichTextContentTable.Block.Code(
        id = id,
        content = content
    )
}

private fun RichText.Block.Delimiter.toEntity(): RichTextContentTable.Block.Delimiter {
    return RichTextContentTable.Block.Delimiter(id = id)
}

private fun RichText.Block.Gallery.toEntity(): RichTextContentTable.Block.Gallery {
    return RichTextContentTable.Block.Gallery(
        id = id,
        images = images.map {
            // Images are rebuilt one to one, so the gallery keeps its image count and order.
            RichTextContentTable.Block.Gallery.Image(
                id = it.id,
                caption = it.caption,
                url = it.url
            )
        }
    )
}

private fun RichText.Block.Header.toEntity(): RichTextContentTable.Block.Header {
    return RichTextContentTable.Block.Header(
        id = id,
        text = text,
        level = level
    )
}

private fun RichText.Block.Link.toEntity(): RichTextContentTable.Block.Link {
    // The nested link data is rebuilt as the table's own LinkData type rather than stored as the
    // domain object.
    return RichTextContentTable.Block.Link(
        id = id,
        link = RichTextContentTable.Block.Link.LinkData(
            url = link.url,
            title = link.title,
            text = link.text,
            sourceName = link.sourceName,
            image = link.image?.let {
                // A missing preview image stays null instead of becoming an empty image.
                RichTextContentTable.Block.Link.Image(
                    id = it.id,
                    url = it.url
                )
            }
        ),
        caption = caption
    )
}

private fun RichText.Block.List.toEntity(): RichTextContentTable.Block.List {
    return RichTextContentTable.Block.List(
        id = id,
        style = when (style) {
            RichText.Block.List.Style.Ordered -> RichTextContentTable.Block.List.Style.Ordered
            RichText.Block.List.Style.Unordered -> RichTextContentTable.Block.List.Style.Unordered
        },
        items = items.map { mapListElement(it) }
    )
}

private fun RichText.Block.Paragraph.toEntity(): RichTextContentTable.Block.Paragraph {
    return RichTextContentTable.Block.Paragraph(
        id = id,
        text = text
    )
}

private fun RichText.Block.Quote.toEntity(): RichTextContentTable.Block.Quote {
    return RichTextContentTable.Block.Quote(
        id = id,
        text = text,
        caption = caption,
        alignment = when(alignment) {
            RichText.Block.Quote.Alignment.Left -> RichTextContentTable.Block.Quote.Alignment.Left
            RichText.Block.Quote.Alignment.Center -> RichTextContentTable.Block.Quote.Alignment.Center
        }
    )
}

/**
 * Table blocks are written here, and the reading side maps them back, so they survive save and
 * then get.
 */
private fun RichText.Block.Table.toEntity(): RichTextContentTable.Block.Table {
    // The heading flag and content are assigned directly, without per-cell conversion.
    return RichTextContentTable.Block.Table(
        id = id,
        withHeadings = withHeadings,
        content = content
    )
}
