@file:JvmName("DraftsKt")

package io.brasarel.editor.api

import io.brasarel.editor.ui.PostValidator

/**
 * The first draft type whose blocks map takes every block (its class and predicate); None for an
 * empty list or blocks no type takes together.
 */
fun List<Block>.type(): DraftType {
    if (isEmpty()) return DraftType.None
    return DraftType.entries.firstOrNull { type ->
        type != DraftType.None && all { block -> type.blocks[block::class]?.invoke(block) == true }
    } ?: DraftType.None
}

/**
 * A post can be sent when its blocks make a draft type, the content that type is about is there,
 * and every text is within its limit.
 */
fun isValidPost(blocks: List<Block>): Boolean {
    val hasContent = when (blocks.type()) {
        DraftType.Editorial -> blocks.any {
            it is Block.Textual && it !is Block.Textual.SourceTextBlock && it.text.isNotBlank()
        }
        DraftType.Gallery -> blocks.any { it is Block.PictureBlock }
        DraftType.Video, DraftType.Audio, DraftType.Pdf -> blocks.any { it is Block.FileBlock }
        DraftType.Topic -> blocks.any { it is Block.Textual.TopicTextBlock && it.text.isNotBlank() }
        DraftType.Article -> blocks.any { it is Block.ArticleBlock && it.url.isNotBlank() }
        DraftType.Social -> blocks.any { it is Block.SocialBlock && it.url.isNotBlank() }
        DraftType.None -> false
    }
    return hasContent && blocks.all { it.withinLimits() }
}

private fun Block.withinLimits(): Boolean = when (this) {
    is Block.Textual.TopicTextBlock -> PostValidator.Topic(text)
    is Block.Textual.SourceTextBlock -> PostValidator.Source(text)
    is Block.Textual.HeadlineTextBlock -> PostValidator.Headline(text)
    is Block.Textual.SubHeadlineTextBlock -> PostValidator.SubHeading(text)
    is Block.Textual.LongTextBlock -> PostValidator.Text(text)
    is Block.PictureBlock -> PostValidator.Caption(caption.first) && PostValidator.Copyright(rightHolder.first)
    is Block.FileBlock -> PostValidator.Caption(caption.first) && PostValidator.Copyright(rightHolder.first)
    is Block.ArticleBlock -> PostValidator.Article.Title(title) && PostValidator.Article.Source(source) &&
            PostValidator.Article.Abstract(`abstract`) && PostValidator.Copyright(teaserCopyright.first)
    is Block.SocialBlock -> PostValidator.Social.Quote(comment)
    is Block.Tags -> true
}
