/*
 * Gives Arrow optics for the single text field of a topic block, using the same pattern as the
 * sub-headline block. The CREATOR object carries a base iso and a base lens over the text. Each
 * remaining property extends one optic kind that focuses on a topic block, composing it with the
 * base lens through plus. The composed kind follows Arrow's rules, so the result keeps the weaker
 * of the two capabilities.
 */
package io.brasarel.editor.api

/**
 * reverseGet wraps a string in a new topic block and get unwraps it, so the two directions
 * round-trip for any string, including an empty one.
 */
val io.brasarel.editor.api.Block.Textual.TopicTextBlock.CREATOR.iso: arrow.optics.PIso<io.brasarel.editor.api.Block.Textual.TopicTextBlock, io.brasarel.editor.api.Block.Textual.TopicTextBlock, kotlin.String, kotlin.String>
    inline get() = arrow.optics.PIso(
        reverseGet = { io.brasarel.editor.api.Block.Textual.TopicTextBlock(it) },
        get = { it.text }
    )

/**
 * For a block holding "News", set with "Sports" goes through copy and yields a block whose text is
 * "Sports".
 */
val io.brasarel.editor.api.Block.Textual.TopicTextBlock.CREATOR.text: arrow.optics.PLens<io.brasarel.editor.api.Block.Textual.TopicTextBlock, io.brasarel.editor.api.Block.Textual.TopicTextBlock, kotlin.String, kotlin.String>
    inline get() = arrow.optics.PLens(
        get = { it.text },
        set = { source, value -> source.copy(text = value) }
    )

val <S> arrow.optics.PIso<S, S, io.brasarel.editor.api.Block.Textual.TopicTextBlock, io.brasarel.editor.api.Block.Textual.TopicTextBlock>.text: arrow.optics.PLens<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.TopicTextBlock.text

val <S> arrow.optics.PLens<S, S, io.brasarel.editor.api.Block.Textual.TopicTextBlock, io.brasarel.editor.api.Block.Textual.TopicTextBlock>.text: arrow.optics.PLens<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.TopicTextBlock.text

/**
 * If the optional misses, for instance because the outer source holds no topic block, then the
 * text is missing too, and a set is a no-op.
 */
val <S> arrow.optics.POptional<S, S, io.brasarel.editor.api.Block.Textual.TopicTextBlock, io.brasarel.editor.api.Block.Textual.TopicTextBlock>.text: arrow.optics.POptional<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.TopicTextBlock.text

val <S> arrow.optics.PPrism<S, S, io.brasarel.editor.api.Block.Textual.TopicTextBlock, io.brasarel.editor.api.Block.Textual.TopicTextBlock>.text: arrow.optics.POptional<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.TopicTextBlock.text

/**
 * A getter can only read, so the composed result stays a read-only getter of the string.
 */
val <S> arrow.optics.Getter<S, io.brasarel.editor.api.Block.Textual.TopicTextBlock>.text: arrow.optics.Getter<S, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.TopicTextBlock.text

/**
 * A setter can only write, so composing it with the lens yields a setter that replaces the text
 * but cannot read it.
 */
val <S> arrow.optics.PSetter<S, S, io.brasarel.editor.api.Block.Textual.TopicTextBlock, io.brasarel.editor.api.Block.Textual.TopicTextBlock>.text: arrow.optics.PSetter<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.TopicTextBlock.text

val <S> arrow.optics.PTraversal<S, S, io.brasarel.editor.api.Block.Textual.TopicTextBlock, io.brasarel.editor.api.Block.Textual.TopicTextBlock>.text: arrow.optics.PTraversal<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.TopicTextBlock.text

/**
 * The fold collects the text of every topic block the outer fold visits, and yields nothing when
 * it visits none.
 */
val <S> arrow.optics.Fold<S, io.brasarel.editor.api.Block.Textual.TopicTextBlock>.text: arrow.optics.Fold<S, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.TopicTextBlock.text

val <S> arrow.optics.PEvery<S, S, io.brasarel.editor.api.Block.Textual.TopicTextBlock, io.brasarel.editor.api.Block.Textual.TopicTextBlock>.text: arrow.optics.PEvery<S, S, kotlin.String, kotlin.String>
    inline get() = this + io.brasarel.editor.api.Block.Textual.TopicTextBlock.text
