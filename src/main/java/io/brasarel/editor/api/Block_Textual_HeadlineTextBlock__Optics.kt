/*
 * Provides Arrow optics that focus on the text String of a Block.Textual.HeadlineTextBlock. They
 * are extension properties on its CREATOR companion and on each kind of Arrow optic whose focus is
 * a headline block. The base iso and the base lens both read text directly. The iso rebuilds a
 * block from a string alone, while the lens updates an existing block through copy. Every other
 * property composes the caller's optic with the base text lens using +, so an optic from some S to
 * a headline block can be extended with .text to reach the string. The resulting kind follows
 * Arrow's composition rules: an iso or lens gives a lens, a prism or optional gives an optional,
 * and getters, setters, folds, traversals and every keep their own kind.
 */
package io.brasarel.editor.api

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
 * For example, get on a block with text "Intro" returns "Intro", and reverseGet("Intro")
 * constructs a new block by passing only that string to the one-argument constructor.
 */
@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val Block.Textual.HeadlineTextBlock.CREATOR.iso: PIso<Block.Textual.HeadlineTextBlock, Block.Textual.HeadlineTextBlock, kotlin.String, kotlin.String> get() = PIso({ headlineTextBlock -> headlineTextBlock.text }, { Block.Textual.HeadlineTextBlock(it) })

/**
 * Unlike the iso, set starts from an existing block: copy receives the new string as its first
 * positional argument, so set(block, "New") returns a new block while block itself is left as it
 * was and other constructor properties keep their values.
 */
@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val Block.Textual.HeadlineTextBlock.CREATOR.text: PLens<Block.Textual.HeadlineTextBlock, Block.Textual.HeadlineTextBlock, kotlin.String, kotlin.String> get() = PLens({ headlineTextBlock -> headlineTextBlock.text }, { headlineTextBlock, value -> headlineTextBlock.copy(value) })

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val <S> PIso<S, S, Block.Textual.HeadlineTextBlock, Block.Textual.HeadlineTextBlock>.text: PLens<S, S, kotlin.String, kotlin.String> get() = this + Block.Textual.HeadlineTextBlock.text

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val <S> PLens<S, S, Block.Textual.HeadlineTextBlock, Block.Textual.HeadlineTextBlock>.text: PLens<S, S, kotlin.String, kotlin.String> get() = this + Block.Textual.HeadlineTextBlock.text

/**
 * An optional composed with a lens stays an optional, so a source without a headline block yields
 * no text.
 */
@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val <S> POptional<S, S, Block.Textual.HeadlineTextBlock, Block.Textual.HeadlineTextBlock>.text: POptional<S, S, kotlin.String, kotlin.String> get() = this + Block.Textual.HeadlineTextBlock.text

/**
 * A prism may not match, so the result is an optional: getOrNull yields null when the prism
 * misses, and set then returns the source unchanged.
 */
@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val <S> PPrism<S, S, Block.Textual.HeadlineTextBlock, Block.Textual.HeadlineTextBlock>.text: POptional<S, S, kotlin.String, kotlin.String> get() = this + Block.Textual.HeadlineTextBlock.text

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val <S> Getter<S, Block.Textual.HeadlineTextBlock>.text: Getter<S, kotlin.String> get() = this + Block.Textual.HeadlineTextBlock.text

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val <S> PSetter<S, S, Block.Textual.HeadlineTextBlock, Block.Textual.HeadlineTextBlock>.text: PSetter<S, S, kotlin.String, kotlin.String> get() = this + Block.Textual.HeadlineTextBlock.text

/**
 * Each headline block that the traversal visits has its text read or replaced through the base
 * text lens.
 */
@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val <S> PTraversal<S, S, Block.Textual.HeadlineTextBlock, Block.Textual.HeadlineTextBlock>.text: PTraversal<S, S, kotlin.String, kotlin.String> get() = this + Block.Textual.HeadlineTextBlock.text

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val <S> Fold<S, Block.Textual.HeadlineTextBlock>.text: Fold<S, kotlin.String> get() = this + Block.Textual.HeadlineTextBlock.text

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantBackticks",
  "PublicApiImplicitType",
  "ObjectPropertyName",
  "UnnecessaryOptInAnnotation",
  "ClassName"
)
@OptIn(ExperimentalStdlibApi::class)
inline val <S> PEvery<S, S, Block.Textual.HeadlineTextBlock, Block.Textual.HeadlineTextBlock>.text: PEvery<S, S, kotlin.String, kotlin.String> get() = this + Block.Textual.HeadlineTextBlock.text
