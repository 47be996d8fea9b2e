/*
 * Extensions that give each Block its sort rank and its validity. Draft.blocks uses order to lay
 * out blocks.
 */
@file:JvmName("DraftKt")

package io.brasarel.editor.ui

import io.brasarel.editor.api.Block

/**
 * Topic (0x0100) sorts before Source (0x0200). A picture at position 3 gets 0x0700 + 3 = 1795, so
 * pictures sort by position. They stay below FileBlock (0x0800) only while position is under 256.
 */
val Block.order: Int
    get() = when (this) {
        is Block.Textual.SourceTextBlock -> 0x0200
        is Block.Textual.TopicTextBlock -> 0x0100
        is Block.Textual.HeadlineTextBlock -> 0x0300
        is Block.Textual.SubHeadlineTextBlock -> 0x0400
        is Block.Textual.LongTextBlock -> 0x0500
        is Block.Tags -> 0x0600
        is Block.PictureBlock -> (0x07 shl 8) + position
        is Block.FileBlock -> 0x0800
        is Block.ArticleBlock -> 0x0900
        is Block.SocialBlock -> 0x0A00
    }

/**
 * Textual blocks pass only with at most 99 characters. Every other block type always passes.
 */
fun Block.isValid(): Boolean = when (this) {
    is Block.Textual.SourceTextBlock -> text.length < 100
    is Block.Textual.HeadlineTextBlock -> text.length < 100
    is Block.Textual.LongTextBlock -> text.length < 100
    is Block.Textual.SubHeadlineTextBlock -> text.length < 100
    is Block.Textual.TopicTextBlock -> text.length < 100
    is Block.FileBlock -> true
    is Block.ArticleBlock -> true
    is Block.PictureBlock -> true
    is Block.SocialBlock -> true
    is Block.Tags -> true
}
