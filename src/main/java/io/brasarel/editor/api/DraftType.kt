/*
 * Defines, per kind of draft, which block classes may appear in it and a predicate each block
 * instance must pass. Every constant hands vararg pairs to the constructor, which folds them into
 * a map that is looked up by block class before its predicate is run.
 */
package io.brasarel.editor.api

import kotlin.reflect.KClass

/**
 * The pairs become a map through toMap, so if a class were listed twice, the later predicate would
 * replace the earlier one.
 */
enum class DraftType(
    vararg blocks: Pair<
        KClass<out Block>,
        (Block) -> Boolean
        >
) {
    Editorial(
        Block.Textual.SourceTextBlock::class to { true },
        Block.Textual.HeadlineTextBlock::class to { true },
        Block.Textual.SubHeadlineTextBlock::class to { true },
        Block.Textual.LongTextBlock::class to { true },
        Block.Tags::class to { true },
    ),
    Gallery(
        Block.Textual.SourceTextBlock::class to { true },
        Block.Textual.HeadlineTextBlock::class to { true },
        Block.Textual.SubHeadlineTextBlock::class to { true },
        Block.Textual.LongTextBlock::class to { true },
        Block.PictureBlock::class to { true },
        Block.Tags::class to { true },
    ),
    /**
     * `as?` yields null for any block that is not a FileBlock, and null is not File.Video, so such
     * a block gets false rather than an exception.
     */
    Video(
        Block.Textual.SourceTextBlock::class to { true },
        Block.Textual.HeadlineTextBlock::class to { true },
        Block.Textual.SubHeadlineTextBlock::class to { true },
        Block.Textual.LongTextBlock::class to { true },
        Block.FileBlock::class to { (it as? Block.FileBlock)?.file is File.Video },
        Block.Tags::class to { true },
    ),
    Audio(
        Block.Textual.SourceTextBlock::class to { true },
        Block.Textual.HeadlineTextBlock::class to { true },
        Block.Textual.SubHeadlineTextBlock::class to { true },
        Block.Textual.LongTextBlock::class to { true },
        Block.FileBlock::class to { (it as? Block.FileBlock)?.file is File.Audio },
        Block.Tags::class to { true },
    ),
    Pdf(
        Block.Textual.SourceTextBlock::class to { true },
        Block.Textual.HeadlineTextBlock::class to { true },
        Block.Textual.SubHeadlineTextBlock::class to { true },
        Block.Textual.LongTextBlock::class to { true },
        Block.FileBlock::class to { (it as? Block.FileBlock)?.file is File.Pdf },
        Block.Tags::class to { true }
    ),
    /**
     * Topic takes TopicTextBlock in place of the four textual blocks shared by the earlier types.
     */
    Topic(
        Block.Textual.TopicTextBlock::class to { true },
        Block.Tags::class to { true }
    ),
    Article(
        Block.ArticleBlock::class to { true },
        Block.Tags::class to { true }
    ),
    Social(
        Block.SocialBlock::class to { true },
        Block.Tags::class to { true }
    ),
    /**
     * None passes no pairs, so its map is empty and allows no block class.
     */
    None;

    // Block types allowed in this draft type, each with a predicate the block must satisfy
    val blocks: Map<
        KClass<out Block>,
        (Block) -> Boolean,
        > = blocks.toMap()

}
