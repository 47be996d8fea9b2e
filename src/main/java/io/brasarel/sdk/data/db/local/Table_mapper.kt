/*
 * Converts a stored RichTextContentTable back into the domain RichText, mirroring Entity_mapper.
 * The public toEntity runs each stored block through mapBlock and uses mapNotNull, so a block that
 * maps to null is removed and the remaining blocks keep their order. Per-type mappers rebuild
 * nested checklist items, gallery images and link data as domain types, and lists recurse through
 * mapListElement.
 */
package io.brasarel.sdk.data.db.local

import io.brasarel.sdk.data.db.tables.RichTextContentTable
import io.brasarel.sdk.domain.entity.RichText

/**
 * The result can hold fewer blocks than the stored row, never more. An empty stored list gives a
 * RichText with no blocks.
 */
fun RichTextContentTable.toEntity(): RichText {
    return RichText(
        postId = postId,
        blocks = blocks.mapNotNull { mapBlock(it) }
    )
}

// Blocks without a mapping here are dropped.
private fun mapBlock(clazz: RichTextContentTable.Block): RichText.Block? {
    // Because of the else branch, a new table block subtype still compiles without its own branch
    // here and is then dropped on read. The write side instead fails to compile in that case.
    return when (clazz) {
        is RichTextContentTable.Block.Callout -> clazz.toEntity()
        is RichTextContentTable.Block.CheckList -> clazz.toEntity()
        is RichTextContentTable.Block.Code -> clazz.toEntity()
        is RichTextContentTable.Block.Delimiter -> clazz.toEntity()
        is RichTextContentTable.Block.Gallery -> clazz.toEntity()
        is RichTextContentTable.Block.Header -> clazz.toEntity()
        is RichTextContentTable.Block.Link -> clazz.toEntity()
        is RichTextContentTable.Block.List -> clazz.toEntity()
        is RichTextContentTable.Block.Paragraph -> clazz.toEntity()
        is RichTextContentTable.Block.Quote -> clazz.toEntity()
        is RichTextContentTable.Block.Table -> clazz.toEntity()
        else -> null
    }
}

/**
 * Recurses depth first, and it stops at elements whose items list is empty. Example: one element
 * with a child that itself has one child yields three domain elements.
 */
private fun mapListElement(element: RichTextContentTable.Block.List.Element): RichText.Block.List.Element {
    return RichText.Block.List.Element(
        content = element.content,
        items = element.items.map { mapListElement(it) }
    )
}

// Block Mappers

private fun RichTextContentTable.Block.Callout.toEntity(): RichText.Block.Callout {
    return RichText.Block.Callout(
        id = id,
        content = content,
        icon = icon
    )
}

private fun RichTextContentTable.Block.CheckList.toEntity(): RichText.Block.CheckList {
    return RichText.Block.CheckList(
        id = id,
        items = items.map {
            // Each stored item's checked flag comes back as stored, and item order is kept.
            RichText.Block.CheckList.Element(
                text = it.text,
                checked = it.checked
            )
        }
    )
}

private fun RichTextContentTable.Block.Code.toEntity(): RichText.Block.Code {
    return RichText.Block.Code(
        id = id,
        content = content
    )
}

private fun RichTextContentTable.Block.Delimiter.toEntity(): RichText.Block.Delimiter {
    return RichText.Block.Delimiter(id = id)
}

private fun RichTextContentTable.Block.Gallery.toEntity(): RichText.Block.Gallery {
    return RichText.Block.Gallery(
        id = id,
        images = images.map {
            // Images are rebuilt one to one, preserving count and order.
            RichText.Block.Gallery.Image(
                id = it.id,
                caption = it.caption,
                url = it.url
            )
        }
    )
}

private fun RichTextContentTable.Block.Header.toEntity(): RichText.Block.Header {
    return RichText.Block.Header(
        id = id,
        text = text,
        level = level
    )
}

private fun RichTextContentTable.Block.Link.toEntity(): RichText.Block.Link {
    return RichText.Block.Link(
        id = id,
        link = RichText.Block.Link.LinkData(
            url = link.url,
            title = link.title,
            text = link.text,
            sourceName = link.sourceName,
            image = link.image?.let {
                // A stored link without an image comes back with a null image.
                RichText.Block.Link.Image(
                    id = it.id,
                    url = it.url
                )
            }
        ),
        caption = caption
    )
}

private fun RichTextContentTable.Block.List.toEntity(): RichText.Block.List {
    return RichText.Block.List(
        id = id,
        style = when (style) {
            // This is an exhaustive when with no else, so a new stored style must be mapped before
            // the code compiles.
            RichTextContentTable.Block.List.Style.Ordered -> RichText.Block.List.Style.Ordered
            RichTextContentTable.Block.List.Style.Unordered -> RichText.Block.List.Style.Unordered
        },
        items = items.map { mapListElement(it) }
    )
}

private fun RichTextContentTable.Block.Paragraph.toEntity(): RichText.Block.Paragraph {
    return RichText.Block.Paragraph(
        id = id,
        text = text
    )
}

private fun RichTextContentTable.Block.Quote.toEntity(): RichText.Block.Quote {
    return RichText.Block.Quote(
        id = id,
        text = text,
        caption = caption,
        alignment = when(alignment) {
            // Exhaustive over both alignments, so adding one forces a branch here.
            RichTextContentTable.Block.Quote.Alignment.Left -> RichText.Block.Quote.Alignment.Left
            RichTextContentTable.Block.Quote.Alignment.Center -> RichText.Block.Quote.Alignment.Center
        }
    )
}

private fun RichTextContentTable.Block.Table.toEntity(): RichText.Block.Table {
    // Table has its own branch in mapBlock, so stored tables are never among the dropped blocks.
    return RichText.Block.Table(
        id = id,
        withHeadings = withHeadings,
        content = content
    )
}
