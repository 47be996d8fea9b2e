/*
 * Decides which add-field actions the editor offers for a draft, based on the draft's type and the
 * blocks it already holds. The list's type() picks a branch of the when, and each branch fills a
 * fresh mutable list. The text fields (source, headline and subheading) are offered only while no
 * block of that kind exists. The list is rebuilt on every call, so calling it again after the
 * blocks change gives an updated set.
 */
package io.brasarel.editor.ui.utils

import io.brasarel.editor.api.Block
import io.brasarel.editor.api.DraftType
import io.brasarel.editor.api.type
import io.brasarel.editor.ui.content.DraftField

/**
 * Returns DraftField entries in the order they were added. apply changes the fields list in place,
 * so the value of each when branch is ignored and only the list returned at the end matters. Types
 * outside the listed branches get an empty list.
 */
fun List<Block>.availableFields(): List<DraftField> {
    val fields = mutableListOf<DraftField>()

    when (type()) {
        DraftType.Editorial -> fields
            .apply {
                // size < 1 means there is no block of that kind yet, so each single-use text field
                // drops out once one exists. Media and tags are offered whatever the count.
                if (this@availableFields.filterIsInstance<Block.Textual.SourceTextBlock>().size < 1)
                    this += DraftField.AddSource
                if (this@availableFields.filterIsInstance<Block.Textual.HeadlineTextBlock>().size < 1)
                    this += DraftField.AddHeadline
                if (this@availableFields.filterIsInstance<Block.Textual.SubHeadlineTextBlock>().size < 1)
                    this += DraftField.AddSubheading
                this += DraftField.AddImage
                this += DraftField.AddVideo
                this += DraftField.AddAudio
                this += DraftField.AddPdf
                this += DraftField.AddTags
            }
        DraftType.Gallery -> fields
            .apply {
                if (this@availableFields.filterIsInstance<Block.Textual.SourceTextBlock>().size < 1)
                    this += DraftField.AddSource
                if (this@availableFields.filterIsInstance<Block.Textual.HeadlineTextBlock>().size < 1)
                    this += DraftField.AddHeadline
                if (this@availableFields.filterIsInstance<Block.Textual.SubHeadlineTextBlock>().size < 1)
                    this += DraftField.AddSubheading
                // Galleries cap pictures at 20. With 20 picture blocks and a headline already
                // present, the list becomes AddSource, AddSubheading, AddTags, with no AddImage.
                if (this@availableFields.filterIsInstance<Block.PictureBlock>().size < 20)
                    this += DraftField.AddImage
                this += DraftField.AddTags
            }
        DraftType.Video ->
            fields
                .apply {
                    if (this@availableFields.filterIsInstance<Block.Textual.SourceTextBlock>().size < 1)
                        this += DraftField.AddSource
                    if (this@availableFields.filterIsInstance<Block.Textual.HeadlineTextBlock>().size < 1)
                        this += DraftField.AddHeadline
                    if (this@availableFields.filterIsInstance<Block.Textual.SubHeadlineTextBlock>().size < 1)
                        this += DraftField.AddSubheading
                    this += DraftField.AddTags
                }
        DraftType.Audio ->
            fields
                .apply {
                    if (this@availableFields.filterIsInstance<Block.Textual.SourceTextBlock>().size < 1)
                        this += DraftField.AddSource
                    if (this@availableFields.filterIsInstance<Block.Textual.HeadlineTextBlock>().size < 1)
                        this += DraftField.AddHeadline
                    if (this@availableFields.filterIsInstance<Block.Textual.SubHeadlineTextBlock>().size < 1)
                        this += DraftField.AddSubheading
                    this += DraftField.AddTags
                }
        DraftType.Pdf ->
            fields
                .apply {
                    if (this@availableFields.filterIsInstance<Block.Textual.SourceTextBlock>().size < 1)
                        this += DraftField.AddSource
                    if (this@availableFields.filterIsInstance<Block.Textual.HeadlineTextBlock>().size < 1)
                        this += DraftField.AddHeadline
                    if (this@availableFields.filterIsInstance<Block.Textual.SubHeadlineTextBlock>().size < 1)
                        this += DraftField.AddSubheading
                    this += DraftField.AddTags
                }
        // Topic, Article and Social drafts offer only tags, whatever blocks they contain.
        DraftType.Topic ->
            fields
                .apply {
                    this += DraftField.AddTags
                }
        DraftType.Article ->
            fields
                .apply {
                    this += DraftField.AddTags
                }
        DraftType.Social ->
            fields
                .apply {
                    this += DraftField.AddTags
                }
        DraftType.None ->
            fields
                .apply {
                    // With no type yet, every DraftField entry is offered, including the text
                    // fields, and existing blocks are not checked.
                    this += DraftField.entries.toTypedArray()
                }
        else -> {}
    }

    return fields
}
