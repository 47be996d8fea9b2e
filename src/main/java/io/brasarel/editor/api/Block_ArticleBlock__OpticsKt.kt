/*
 * Defines Arrow optics for Block.ArticleBlock so code can read and rebuild its properties without
 * writing copy calls by hand. The CREATOR companion carries the base optics: an iso to a
 * nine-element tuple, one lens per property, and an optional that reaches the teaser only when it
 * is non-null. Each extension property below attaches one of those base optics to an outer optic
 * (prism, lens, iso, fold, traversal, setter, getter or every) with the + operator. A path can
 * therefore start at any S that leads to an ArticleBlock and carry on into one of its properties.
 * The kind of optic each extension returns is fixed by its declared type, and no state is shared
 * between the getters.
 */
package io.brasarel.editor.api

import arrow.core.Tuple9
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

import kotlin.Pair

// Positional conversion between an ArticleBlock and a tuple of its constructor properties.
public inline val Block.ArticleBlock.CREATOR.iso: PIso<Block.ArticleBlock, Block.ArticleBlock, Tuple9<Pair<String, Boolean>, String, String, String, String, Image?, Pair<String, Boolean>, Block.ArticleBlock.TeaserStyle, String>, Tuple9<Pair<String, Boolean>, String, String, String, String, Image?, Pair<String, Boolean>, Block.ArticleBlock.TeaserStyle, String>> get() = PIso(
    { articleBlock: Block.ArticleBlock -> Tuple9(articleBlock.component1(), articleBlock.component2(), articleBlock.component3(), articleBlock.component4(), articleBlock.component5(), articleBlock.component6(), articleBlock.component7(), articleBlock.component8(), articleBlock.component9()) },
    { tuple -> Block.ArticleBlock(tuple.first, tuple.second, tuple.third, tuple.fourth, tuple.fifth, tuple.sixth, tuple.seventh, tuple.eighth, tuple.ninth) }
)

/**
 * Unlike the teaser optional, this lens always has a value, which may be null, and setting null
 * clears the teaser through copy. A modify lambda here therefore receives Image? and must handle
 * null itself: modify(block) { it ?: fallback } fills in an empty teaser, while the teaser
 * optional would skip such a block.
 */
public inline val Block.ArticleBlock.CREATOR.nullableTeaser: PLens<Block.ArticleBlock, Block.ArticleBlock, Image?, Image?> get() = PLens({ articleBlock: Block.ArticleBlock -> articleBlock.teaser }, { articleBlock: Block.ArticleBlock, value: Image? -> articleBlock.copy(teaser = value) })

// Focuses the teaser only when it is set; otherwise the block is returned unchanged.
public inline val Block.ArticleBlock.CREATOR.teaser: POptional<Block.ArticleBlock, Block.ArticleBlock, Image, Image> get() = POptional({ articleBlock: Block.ArticleBlock -> articleBlock.teaser?.right() ?: articleBlock.left() }, { articleBlock: Block.ArticleBlock, value: Image -> articleBlock.copy(teaser = value) })

/**
 * Each lens reads the property directly and writes through copy with only that argument named, so
 * every other constructor value stays as it was. Nothing checks the value, so an empty url is
 * stored as given, and get(set(block, v)) returns v.
 */
public inline val Block.ArticleBlock.CREATOR.url: PLens<Block.ArticleBlock, Block.ArticleBlock, String, String> get() = PLens({ articleBlock: Block.ArticleBlock -> articleBlock.url }, { articleBlock: Block.ArticleBlock, value: String -> articleBlock.copy(url = value) })

/**
 * A modify such as modify(block) { it.trim() } reads title once and makes one copy call with the
 * new value.
 */
public inline val Block.ArticleBlock.CREATOR.title: PLens<Block.ArticleBlock, Block.ArticleBlock, String, String> get() = PLens({ articleBlock: Block.ArticleBlock -> articleBlock.title }, { articleBlock: Block.ArticleBlock, value: String -> articleBlock.copy(title = value) })

/**
 * The focus is the whole nested TeaserStyle value, so a set swaps it out entirely instead of
 * editing parts of it.
 */
public inline val Block.ArticleBlock.CREATOR.teaserStyle: PLens<Block.ArticleBlock, Block.ArticleBlock, Block.ArticleBlock.TeaserStyle, Block.ArticleBlock.TeaserStyle> get() = PLens({ articleBlock: Block.ArticleBlock -> articleBlock.teaserStyle }, { articleBlock: Block.ArticleBlock, value: Block.ArticleBlock.TeaserStyle -> articleBlock.copy(teaserStyle = value) })

/**
 * The focus is the whole Pair, so changing only its flag means rebuilding the pair, for example
 * modify(block) { it.copy(second = false) } turns ("text", true) into ("text", false) and keeps
 * the text.
 */
public inline val Block.ArticleBlock.CREATOR.teaserCopyright: PLens<Block.ArticleBlock, Block.ArticleBlock, Pair<String, Boolean>, Pair<String, Boolean>> get() = PLens({ articleBlock: Block.ArticleBlock -> articleBlock.teaserCopyright }, { articleBlock: Block.ArticleBlock, value: Pair<String, Boolean> -> articleBlock.copy(teaserCopyright = value) })

/**
 * These base optics are reached through the companion, as in Block.ArticleBlock.abstract, which is
 * the form every composed extension below uses.
 */
public inline val Block.ArticleBlock.CREATOR.abstract: PLens<Block.ArticleBlock, Block.ArticleBlock, String, String> get() = PLens({ articleBlock: Block.ArticleBlock -> articleBlock.abstract }, { articleBlock: Block.ArticleBlock, value: String -> articleBlock.copy(abstract = value) })

/**
 * Same shape as the other String lenses: plain read, single-argument copy on write.
 */
public inline val Block.ArticleBlock.CREATOR.author: PLens<Block.ArticleBlock, Block.ArticleBlock, String, String> get() = PLens({ articleBlock: Block.ArticleBlock -> articleBlock.author }, { articleBlock: Block.ArticleBlock, value: String -> articleBlock.copy(author = value) })

/**
 * Writes go through copy(source = value), so the new string replaces the old one without any
 * check.
 */
public inline val Block.ArticleBlock.CREATOR.source: PLens<Block.ArticleBlock, Block.ArticleBlock, String, String> get() = PLens({ articleBlock: Block.ArticleBlock -> articleBlock.source }, { articleBlock: Block.ArticleBlock, value: String -> articleBlock.copy(source = value) })

/**
 * Like teaserCopyright, the String and the Boolean of this pair can only be replaced together as
 * one value.
 */
public inline val Block.ArticleBlock.CREATOR.comment: PLens<Block.ArticleBlock, Block.ArticleBlock, Pair<String, Boolean>, Pair<String, Boolean>> get() = PLens({ articleBlock: Block.ArticleBlock -> articleBlock.comment }, { articleBlock: Block.ArticleBlock, value: Pair<String, Boolean> -> articleBlock.copy(comment = value) })

/**
 * Prism plus lens gives an optional because the prism may not match: if an S is not an
 * ArticleBlock, getOrNull yields null and modify returns that S unchanged.
 */
public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.nullableTeaser: POptional<S, S, Image?, Image?> get() = this + Block.ArticleBlock.nullableTeaser

/**
 * A value is present only when both steps match, that is, S is an ArticleBlock and its teaser is
 * non-null; if either fails, modify leaves S as it was.
 */
public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaser: POptional<S, S, Image, Image> get() = this + Block.ArticleBlock.teaser

/**
 * Reading url through this optional gives null for an S that is some other kind of block, even
 * though url itself is never null.
 */
public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.url: POptional<S, S, String, String> get() = this + Block.ArticleBlock.url

public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.title: POptional<S, S, String, String> get() = this + Block.ArticleBlock.title

public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserStyle: POptional<S, S, Block.ArticleBlock.TeaserStyle, Block.ArticleBlock.TeaserStyle> get() = this + Block.ArticleBlock.teaserStyle

/**
 * The focus is still the whole pair, now reachable only when the prism matches.
 */
public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserCopyright: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.teaserCopyright

public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.abstract: POptional<S, S, String, String> get() = this + Block.ArticleBlock.abstract

public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.author: POptional<S, S, String, String> get() = this + Block.ArticleBlock.author

public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.source: POptional<S, S, String, String> get() = this + Block.ArticleBlock.source

/**
 * Last of the prism group; like the others it returns an optional whatever the field's own
 * nullability.
 */
public inline val <S> PPrism<S, S, Block.ArticleBlock, Block.ArticleBlock>.comment: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.comment

/**
 * A lens composed with a lens stays a lens, because both steps always find their target, so the
 * result always yields a value of the nullable type.
 */
public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.nullableTeaser: PLens<S, S, Image?, Image?> get() = this + Block.ArticleBlock.nullableTeaser

/**
 * The outer lens always reaches a block, but the teaser step may not, so this result is an
 * optional and modify does nothing where the teaser is null.
 */
public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaser: POptional<S, S, Image, Image> get() = this + Block.ArticleBlock.teaser

/**
 * Lens plus lens: get reads the outer block and then url, and set rebuilds the block with copy and
 * then writes it back through the outer lens.
 */
public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.url: PLens<S, S, String, String> get() = this + Block.ArticleBlock.url

public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.title: PLens<S, S, String, String> get() = this + Block.ArticleBlock.title

public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserStyle: PLens<S, S, Block.ArticleBlock.TeaserStyle, Block.ArticleBlock.TeaserStyle> get() = this + Block.ArticleBlock.teaserStyle

public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserCopyright: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.teaserCopyright

public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.abstract: PLens<S, S, String, String> get() = this + Block.ArticleBlock.abstract

public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.author: PLens<S, S, String, String> get() = this + Block.ArticleBlock.author

public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.source: PLens<S, S, String, String> get() = this + Block.ArticleBlock.source

/**
 * Setting the pair here replaces it in the block that the outer lens points at, and the outer lens
 * then rebuilds S around that block.
 */
public inline val <S> PLens<S, S, Block.ArticleBlock, Block.ArticleBlock>.comment: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.comment

/**
 * An iso converts both ways without loss, so composing it with a lens still yields a lens, just as
 * with the lens group above.
 */
public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.nullableTeaser: PLens<S, S, Image?, Image?> get() = this + Block.ArticleBlock.nullableTeaser

/**
 * Even behind a total iso, the teaser step can fail, so the result is an optional.
 */
public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaser: POptional<S, S, Image, Image> get() = this + Block.ArticleBlock.teaser

public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.url: PLens<S, S, String, String> get() = this + Block.ArticleBlock.url

public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.title: PLens<S, S, String, String> get() = this + Block.ArticleBlock.title

public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserStyle: PLens<S, S, Block.ArticleBlock.TeaserStyle, Block.ArticleBlock.TeaserStyle> get() = this + Block.ArticleBlock.teaserStyle

public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserCopyright: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.teaserCopyright

public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.abstract: PLens<S, S, String, String> get() = this + Block.ArticleBlock.abstract

public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.author: PLens<S, S, String, String> get() = this + Block.ArticleBlock.author

public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.source: PLens<S, S, String, String> get() = this + Block.ArticleBlock.source

/**
 * Last of the iso group; the result is a lens because both the iso and the comment lens always
 * reach their focus.
 */
public inline val <S> PIso<S, S, Block.ArticleBlock, Block.ArticleBlock>.comment: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.comment

/**
 * Folds only read. Composed with nullableTeaser, each block the outer fold visits contributes its
 * teaser value, null ones included.
 */
public inline val <S> Fold<S, Block.ArticleBlock>.nullableTeaser: Fold<S, Image?> get() = this + Block.ArticleBlock.nullableTeaser

/**
 * Null teasers are skipped here: folding over three blocks where one has no teaser collects two
 * images, while nullableTeaser would collect three entries, one of them null.
 */
public inline val <S> Fold<S, Block.ArticleBlock>.teaser: Fold<S, Image> get() = this + Block.ArticleBlock.teaser

public inline val <S> Fold<S, Block.ArticleBlock>.url: Fold<S, String> get() = this + Block.ArticleBlock.url

/**
 * Each ArticleBlock the outer fold reaches contributes exactly one title, so the count of results
 * equals the count of blocks.
 */
public inline val <S> Fold<S, Block.ArticleBlock>.title: Fold<S, String> get() = this + Block.ArticleBlock.title

public inline val <S> Fold<S, Block.ArticleBlock>.teaserStyle: Fold<S, Block.ArticleBlock.TeaserStyle> get() = this + Block.ArticleBlock.teaserStyle

public inline val <S> Fold<S, Block.ArticleBlock>.teaserCopyright: Fold<S, Pair<String, Boolean>> get() = this + Block.ArticleBlock.teaserCopyright

public inline val <S> Fold<S, Block.ArticleBlock>.abstract: Fold<S, String> get() = this + Block.ArticleBlock.abstract

public inline val <S> Fold<S, Block.ArticleBlock>.author: Fold<S, String> get() = this + Block.ArticleBlock.author

public inline val <S> Fold<S, Block.ArticleBlock>.source: Fold<S, String> get() = this + Block.ArticleBlock.source

public inline val <S> Fold<S, Block.ArticleBlock>.comment: Fold<S, Pair<String, Boolean>> get() = this + Block.ArticleBlock.comment

/**
 * A traversal composed with a lens applies modify to every ArticleBlock the traversal reaches and
 * keeps the surrounding structure of S.
 */
public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.nullableTeaser: PTraversal<S, S, Image?, Image?> get() = this + Block.ArticleBlock.nullableTeaser

/**
 * Blocks whose teaser is null pass through a modify untouched, and the other blocks get the new
 * image.
 */
public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaser: PTraversal<S, S, Image, Image> get() = this + Block.ArticleBlock.teaser

public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.url: PTraversal<S, S, String, String> get() = this + Block.ArticleBlock.url

public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.title: PTraversal<S, S, String, String> get() = this + Block.ArticleBlock.title

/**
 * A set here writes the same TeaserStyle into every block the traversal reaches.
 */
public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserStyle: PTraversal<S, S, Block.ArticleBlock.TeaserStyle, Block.ArticleBlock.TeaserStyle> get() = this + Block.ArticleBlock.teaserStyle

public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserCopyright: PTraversal<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.teaserCopyright

public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.abstract: PTraversal<S, S, String, String> get() = this + Block.ArticleBlock.abstract

public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.author: PTraversal<S, S, String, String> get() = this + Block.ArticleBlock.author

public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.source: PTraversal<S, S, String, String> get() = this + Block.ArticleBlock.source

/**
 * Last of the traversal group; each reached block has its whole comment pair replaced.
 */
public inline val <S> PTraversal<S, S, Block.ArticleBlock, Block.ArticleBlock>.comment: PTraversal<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.comment

/**
 * Setters can only write, and a setter composed with a lens is again a setter that rewrites the
 * property in every block it reaches.
 */
public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.nullableTeaser: PSetter<S, S, Image?, Image?> get() = this + Block.ArticleBlock.nullableTeaser

/**
 * Composed with the teaser optional, modify runs only for blocks that already have a teaser;
 * blocks without one stay as they were.
 */
public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaser: PSetter<S, S, Image, Image> get() = this + Block.ArticleBlock.teaser

public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.url: PSetter<S, S, String, String> get() = this + Block.ArticleBlock.url

public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.title: PSetter<S, S, String, String> get() = this + Block.ArticleBlock.title

public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserStyle: PSetter<S, S, Block.ArticleBlock.TeaserStyle, Block.ArticleBlock.TeaserStyle> get() = this + Block.ArticleBlock.teaserStyle

public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserCopyright: PSetter<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.teaserCopyright

public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.abstract: PSetter<S, S, String, String> get() = this + Block.ArticleBlock.abstract

public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.author: PSetter<S, S, String, String> get() = this + Block.ArticleBlock.author

public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.source: PSetter<S, S, String, String> get() = this + Block.ArticleBlock.source

/**
 * Last of the setter group; the new pair goes through copy in each block that is reached.
 */
public inline val <S> PSetter<S, S, Block.ArticleBlock, Block.ArticleBlock>.comment: PSetter<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.comment

/**
 * A Getter must produce a value every time, so this group reads the teaser only through
 * nullableTeaser, whose result may be null.
 */
public inline val <S> Getter<S, Block.ArticleBlock>.nullableTeaser: Getter<S, Image?> get() = this + Block.ArticleBlock.nullableTeaser

public inline val <S> Getter<S, Block.ArticleBlock>.url: Getter<S, String> get() = this + Block.ArticleBlock.url

public inline val <S> Getter<S, Block.ArticleBlock>.title: Getter<S, String> get() = this + Block.ArticleBlock.title

public inline val <S> Getter<S, Block.ArticleBlock>.teaserStyle: Getter<S, Block.ArticleBlock.TeaserStyle> get() = this + Block.ArticleBlock.teaserStyle

/**
 * Reading through this getter returns the whole pair, and the caller picks first or second.
 */
public inline val <S> Getter<S, Block.ArticleBlock>.teaserCopyright: Getter<S, Pair<String, Boolean>> get() = this + Block.ArticleBlock.teaserCopyright

public inline val <S> Getter<S, Block.ArticleBlock>.abstract: Getter<S, String> get() = this + Block.ArticleBlock.abstract

public inline val <S> Getter<S, Block.ArticleBlock>.author: Getter<S, String> get() = this + Block.ArticleBlock.author

public inline val <S> Getter<S, Block.ArticleBlock>.source: Getter<S, String> get() = this + Block.ArticleBlock.source

/**
 * Last of the getter group; it reads the comment pair of the single block the outer getter yields.
 */
public inline val <S> Getter<S, Block.ArticleBlock>.comment: Getter<S, Pair<String, Boolean>> get() = this + Block.ArticleBlock.comment

/**
 * PEvery works as both a traversal and a fold, so these extensions support both modify over every
 * reached block and reading all of their values.
 */
public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.nullableTeaser: PEvery<S, S, Image?, Image?> get() = this + Block.ArticleBlock.nullableTeaser

/**
 * As in the fold and traversal groups, blocks with a null teaser add nothing when read and are
 * left alone when modified.
 */
public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaser: PEvery<S, S, Image, Image> get() = this + Block.ArticleBlock.teaser

public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.url: PEvery<S, S, String, String> get() = this + Block.ArticleBlock.url

public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.title: PEvery<S, S, String, String> get() = this + Block.ArticleBlock.title

public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserStyle: PEvery<S, S, Block.ArticleBlock.TeaserStyle, Block.ArticleBlock.TeaserStyle> get() = this + Block.ArticleBlock.teaserStyle

public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.teaserCopyright: PEvery<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.teaserCopyright

/**
 * Reading yields one abstract per reached block, in the order the outer optic visits them.
 */
public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.abstract: PEvery<S, S, String, String> get() = this + Block.ArticleBlock.abstract

public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.author: PEvery<S, S, String, String> get() = this + Block.ArticleBlock.author

public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.source: PEvery<S, S, String, String> get() = this + Block.ArticleBlock.source

/**
 * Last extension in the file: every reached block's comment pair can be read or replaced through
 * the same composed optic.
 */
public inline val <S> PEvery<S, S, Block.ArticleBlock, Block.ArticleBlock>.comment: PEvery<S, S, Pair<String, Boolean>, Pair<String, Boolean>> get() = this + Block.ArticleBlock.comment
