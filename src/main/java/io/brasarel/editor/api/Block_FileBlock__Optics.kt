/*
 * Builds optics for Block.FileBlock, a value with four fields: file, an optional preview image,
 * rightHolder and caption. The base optics hang off the companion object CREATOR. Each base lens
 * reads a property and writes through copy, so an update returns a new block and leaves the
 * original and the other three fields as they were. The remaining extensions compose a base optic
 * with any outer optic that focuses a FileBlock, so a field can be reached from inside a larger
 * structure. The composed optic takes the kind of the weaker of the two parts.
 */
package io.brasarel.editor.api

import arrow.core.Tuple4
import arrow.core.left
import arrow.core.right
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal

/**
 * Setting ("b", false) on a block whose caption is ("a", true) yields a copy with that caption and
 * the same file, preview and rightHolder.
 */
inline val Block.FileBlock.CREATOR.caption: PLens<Block.FileBlock, Block.FileBlock, Pair<String, Boolean>, Pair<String, Boolean>> get() = PLens(
    { a -> a.caption },
    { a, b -> a.copy(caption = b) }
)

/**
 * Reads and replaces the file of a block through copy.
 */
inline val Block.FileBlock.CREATOR.file: PLens<Block.FileBlock, Block.FileBlock, File, File> get() = PLens(
    { a -> a.file },
    { a, b -> a.copy(file = b) }
)

/**
 * Maps a block to and from a tuple in constructor order: file, preview, rightHolder, caption.
 * rightHolder and caption share the type Pair<String, Boolean>, so swapping them in either lambda
 * would still compile but would exchange the two values on a round trip.
 */
inline val Block.FileBlock.CREATOR.iso: PIso<Block.FileBlock, Block.FileBlock, Tuple4<File, Image?, Pair<String, Boolean>, Pair<String, Boolean>>, Tuple4<File, Image?, Pair<String, Boolean>, Pair<String, Boolean>>> get() = PIso(
    { Tuple4(it.file, it.preview, it.rightHolder, it.caption) },
    { (file, preview, rightHolder, caption) -> Block.FileBlock(file, preview, rightHolder, caption) }
)

/**
 * Unlike preview, this lens always has a focus and can write null, so clearing a preview must go
 * through it.
 */
inline val Block.FileBlock.CREATOR.nullablePreview: PLens<Block.FileBlock, Block.FileBlock, Image?, Image?> get() = PLens(
    { a -> a.preview },
    { a, b -> a.copy(preview = b) }
)

// Focuses the preview only when it is present
inline val Block.FileBlock.CREATOR.preview: POptional<Block.FileBlock, Block.FileBlock, Image, Image> get() = POptional(
    { it.preview?.right() ?: it.left() },
    { a, b -> a.copy(preview = b) }
)

/**
 * Reads and replaces rightHolder through copy, the same way the caption lens does.
 */
inline val Block.FileBlock.CREATOR.rightHolder: PLens<Block.FileBlock, Block.FileBlock, Pair<String, Boolean>, Pair<String, Boolean>> get() = PLens(
    { a -> a.rightHolder },
    { a, b -> a.copy(rightHolder = b) }
)

/**
 * Composing an iso with a lens gives a lens, because the iso never loses its focus.
 */
inline val <S> PIso<S, S, Block.FileBlock, Block.FileBlock>.caption: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.caption

inline val <S> PIso<S, S, Block.FileBlock, Block.FileBlock>.file: PLens<S, S, File, File> get() = this + Block.FileBlock.file

inline val <S> PIso<S, S, Block.FileBlock, Block.FileBlock>.nullablePreview: PLens<S, S, Image?, Image?> get() = this + Block.FileBlock.nullablePreview

/**
 * An iso composed with the optional preview is itself optional, since the block may have no
 * preview.
 */
inline val <S> PIso<S, S, Block.FileBlock, Block.FileBlock>.preview: POptional<S, S, Image, Image> get() = this + Block.FileBlock.preview

inline val <S> PIso<S, S, Block.FileBlock, Block.FileBlock>.rightHolder: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.rightHolder

/**
 * An outer lens that always finds a block keeps the field lens total, so the result is still a
 * lens.
 */
inline val <S> PLens<S, S, Block.FileBlock, Block.FileBlock>.caption: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.caption

inline val <S> PLens<S, S, Block.FileBlock, Block.FileBlock>.file: PLens<S, S, File, File> get() = this + Block.FileBlock.file

inline val <S> PLens<S, S, Block.FileBlock, Block.FileBlock>.nullablePreview: PLens<S, S, Image?, Image?> get() = this + Block.FileBlock.nullablePreview

inline val <S> PLens<S, S, Block.FileBlock, Block.FileBlock>.preview: POptional<S, S, Image, Image> get() = this + Block.FileBlock.preview

inline val <S> PLens<S, S, Block.FileBlock, Block.FileBlock>.rightHolder: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.rightHolder

/**
 * An outer optional may find no block, so even the total field lenses become optionals here;
 * modify then returns the source unchanged when nothing is focused.
 */
inline val <S> POptional<S, S, Block.FileBlock, Block.FileBlock>.caption: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.caption

inline val <S> POptional<S, S, Block.FileBlock, Block.FileBlock>.file: POptional<S, S, File, File> get() = this + Block.FileBlock.file

inline val <S> POptional<S, S, Block.FileBlock, Block.FileBlock>.nullablePreview: POptional<S, S, Image?, Image?> get() = this + Block.FileBlock.nullablePreview

inline val <S> POptional<S, S, Block.FileBlock, Block.FileBlock>.preview: POptional<S, S, Image, Image> get() = this + Block.FileBlock.preview

inline val <S> POptional<S, S, Block.FileBlock, Block.FileBlock>.rightHolder: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.rightHolder

/**
 * A prism focuses a FileBlock only when it matches, so every field composed through it becomes an
 * optional.
 */
inline val <S> PPrism<S, S, Block.FileBlock, Block.FileBlock>.caption: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.caption

inline val <S> PPrism<S, S, Block.FileBlock, Block.FileBlock>.file: POptional<S, S, File, File> get() = this + Block.FileBlock.file

inline val <S> PPrism<S, S, Block.FileBlock, Block.FileBlock>.nullablePreview: POptional<S, S, Image?, Image?> get() = this + Block.FileBlock.nullablePreview

inline val <S> PPrism<S, S, Block.FileBlock, Block.FileBlock>.preview: POptional<S, S, Image, Image> get() = this + Block.FileBlock.preview

inline val <S> PPrism<S, S, Block.FileBlock, Block.FileBlock>.rightHolder: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.rightHolder

/**
 * A getter yields exactly one block, and the caption lens yields exactly one pair, so the result
 * reads one caption per source.
 */
inline val <S> Getter<S, Block.FileBlock>.caption: Getter<S, Pair<String, Boolean>> get() = this + Block.FileBlock.caption

inline val <S> Getter<S, Block.FileBlock>.file: Getter<S, File> get() = this + Block.FileBlock.file

inline val <S> Getter<S, Block.FileBlock>.nullablePreview: Getter<S, Image?> get() = this + Block.FileBlock.nullablePreview

inline val <S> Getter<S, Block.FileBlock>.rightHolder: Getter<S, Pair<String, Boolean>> get() = this + Block.FileBlock.rightHolder

/**
 * Setters can only write, so composing with a lens keeps a setter that rewrites the caption of
 * every block the outer setter reaches.
 */
inline val <S> PSetter<S, S, Block.FileBlock, Block.FileBlock>.caption: PSetter<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.caption

inline val <S> PSetter<S, S, Block.FileBlock, Block.FileBlock>.file: PSetter<S, S, File, File> get() = this + Block.FileBlock.file

inline val <S> PSetter<S, S, Block.FileBlock, Block.FileBlock>.nullablePreview: PSetter<S, S, Image?, Image?> get() = this + Block.FileBlock.nullablePreview

/**
 * Writing an Image through this setter goes through the optional, so blocks without a preview are
 * not given one.
 */
inline val <S> PSetter<S, S, Block.FileBlock, Block.FileBlock>.preview: PSetter<S, S, Image, Image> get() = this + Block.FileBlock.preview

inline val <S> PSetter<S, S, Block.FileBlock, Block.FileBlock>.rightHolder: PSetter<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.rightHolder

/**
 * The composed traversal visits the caption of each block the outer traversal visits, in the outer
 * order.
 */
inline val <S> PTraversal<S, S, Block.FileBlock, Block.FileBlock>.caption: PTraversal<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.caption

inline val <S> PTraversal<S, S, Block.FileBlock, Block.FileBlock>.file: PTraversal<S, S, File, File> get() = this + Block.FileBlock.file

inline val <S> PTraversal<S, S, Block.FileBlock, Block.FileBlock>.nullablePreview: PTraversal<S, S, Image?, Image?> get() = this + Block.FileBlock.nullablePreview

inline val <S> PTraversal<S, S, Block.FileBlock, Block.FileBlock>.preview: PTraversal<S, S, Image, Image> get() = this + Block.FileBlock.preview

inline val <S> PTraversal<S, S, Block.FileBlock, Block.FileBlock>.rightHolder: PTraversal<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.rightHolder

/**
 * Folds only read; for each block reached, this yields its caption.
 */
inline val <S> Fold<S, Block.FileBlock>.caption: Fold<S, Pair<String, Boolean>> get() = this + Block.FileBlock.caption

inline val <S> Fold<S, Block.FileBlock>.file: Fold<S, File> get() = this + Block.FileBlock.file

inline val <S> Fold<S, Block.FileBlock>.nullablePreview: Fold<S, Image?> get() = this + Block.FileBlock.nullablePreview

/**
 * Yields zero images for a block whose preview is null and one image otherwise.
 */
inline val <S> Fold<S, Block.FileBlock>.preview: Fold<S, Image> get() = this + Block.FileBlock.preview

inline val <S> Fold<S, Block.FileBlock>.rightHolder: Fold<S, Pair<String, Boolean>> get() = this + Block.FileBlock.rightHolder

/**
 * PEvery composition reads and modifies the caption of every block the outer optic focuses.
 */
inline val <S> PEvery<S, S, Block.FileBlock, Block.FileBlock>.caption: PEvery<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.caption

inline val <S> PEvery<S, S, Block.FileBlock, Block.FileBlock>.file: PEvery<S, S, File, File> get() = this + Block.FileBlock.file

inline val <S> PEvery<S, S, Block.FileBlock, Block.FileBlock>.nullablePreview: PEvery<S, S, Image?, Image?> get() = this + Block.FileBlock.nullablePreview

inline val <S> PEvery<S, S, Block.FileBlock, Block.FileBlock>.preview: PEvery<S, S, Image, Image> get() = this + Block.FileBlock.preview

inline val <S> PEvery<S, S, Block.FileBlock, Block.FileBlock>.rightHolder: PEvery<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.FileBlock.rightHolder
