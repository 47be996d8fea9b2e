/*
 * Exposes the text of a sub-headline block as Arrow optics, so callers can read or replace it
 * inside larger structures without writing copy chains by hand. Two base optics hang off the
 * block's CREATOR object: an iso and a lens. Every other property takes an optic that already
 * focuses on a sub-headline block and appends the text lens with plus, so outer path then text
 * becomes one property access.
 */
package io.brasarel.editor.api

/**
 * The iso treats the block as nothing but its text: get on a block holding "Intro" returns
 * "Intro", and reverseGet of "Intro" builds a block through the one-argument constructor.
 */
val io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.CREATOR.iso: arrow.optics.PIso<io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, kotlin.String, kotlin.String>
    inline get() = arrow.optics.PIso(
        reverseGet = { io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock(it) },
        get = { it.text }
    )

/**
 * The lens writes through copy, so setting "Summary" on a block holding "Intro" returns the copy's
 * result with text "Summary" and leaves the source block as it was.
 */
val io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.CREATOR.text: arrow.optics.PLens<io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, kotlin.String, kotlin.String>
    inline get() = arrow.optics.PLens(
        get = { it.text },
        set = { source, value -> source.copy(text = value) }
    )

/**
 * Composing an iso with a lens yields a lens, so the path still focuses on exactly one string.
 */
val <S> arrow.optics.PIso<S, S, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock>.text: arrow.optics.PLens<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.text

val <S> arrow.optics.PLens<S, S, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock>.text: arrow.optics.PLens<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.text

/**
 * The optional keeps its possibly absent focus: when the outer optic finds no block, reading gives
 * nothing and setting leaves the whole source unchanged.
 */
val <S> arrow.optics.POptional<S, S, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock>.text: arrow.optics.POptional<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.text

/**
 * A prism composed with a lens can no longer build the source from a string, so the result is an
 * optional.
 */
val <S> arrow.optics.PPrism<S, S, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock>.text: arrow.optics.POptional<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.text

val <S> arrow.optics.Getter<S, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock>.text: arrow.optics.Getter<S, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.text

val <S> arrow.optics.PSetter<S, S, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock>.text: arrow.optics.PSetter<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.text

/**
 * A traversal reaches every block the outer optic finds, so a modify through this property
 * rewrites the text of each of them.
 */
val <S> arrow.optics.PTraversal<S, S, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock>.text: arrow.optics.PTraversal<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.text

val <S> arrow.optics.Fold<S, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock>.text: arrow.optics.Fold<S, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.text

val <S> arrow.optics.PEvery<S, S, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock, io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock>.text: arrow.optics.PEvery<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.SubHeadlineTextBlock.text
