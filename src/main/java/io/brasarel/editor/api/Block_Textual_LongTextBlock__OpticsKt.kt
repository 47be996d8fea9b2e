/*
 * Gives LongTextBlock Arrow optics focused on its text string. An iso and a lens hang off CREATOR.
 * Each other extension appends that lens to an outer optic, so a path from some structure S
 * continues down to the string. The kind of optic each extension returns follows Arrow's
 * composition rules.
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
 * Going back from a string builds a fresh block through the one-argument constructor, not through
 * copy, so nothing from an earlier instance carries over.
 */
public val Block.Textual.LongTextBlock.CREATOR.iso: PIso<Block.Textual.LongTextBlock, Block.Textual.LongTextBlock, String, String>
  inline get() = PIso(get = { it.text }) { Block.Textual.LongTextBlock(it) }

/**
 * Writing returns copy(text = value): a new block with every other property kept, while the
 * original instance stays unchanged.
 */
public val Block.Textual.LongTextBlock.CREATOR.text: PLens<Block.Textual.LongTextBlock, Block.Textual.LongTextBlock, String, String>
  inline get() = PLens(get = { it.text }) { self, value -> self.copy(text = value) }

public val <S> PIso<S, S, Block.Textual.LongTextBlock, Block.Textual.LongTextBlock>.text: PLens<S, S, String, String>
  inline get() = this + Block.Textual.LongTextBlock.text

public val <S> PLens<S, S, Block.Textual.LongTextBlock, Block.Textual.LongTextBlock>.text: PLens<S, S, String, String>
  inline get() = this + Block.Textual.LongTextBlock.text

public val <S> POptional<S, S, Block.Textual.LongTextBlock, Block.Textual.LongTextBlock>.text: POptional<S, S, String,
    String>
  inline get() = this + Block.Textual.LongTextBlock.text

/**
 * A prism plus a lens is only an optional. When the prism does not match S, reading gives no
 * string and setting returns S unchanged.
 */
public val <S> PPrism<S, S, Block.Textual.LongTextBlock, Block.Textual.LongTextBlock>.text: POptional<S, S, String,
    String>
  inline get() = this + Block.Textual.LongTextBlock.text

/**
 * Read-only: a getter composed with the lens can extract the string but never replace it.
 */
public val <S> Getter<S, Block.Textual.LongTextBlock>.text: Getter<S, String>
  inline get() = this + Block.Textual.LongTextBlock.text

public val <S> PSetter<S, S, Block.Textual.LongTextBlock, Block.Textual.LongTextBlock>.text: PSetter<S, S, String,
    String>
  inline get() = this + Block.Textual.LongTextBlock.text

/**
 * A traversal composed with the lens reaches the text of every block the outer traversal focuses.
 * For example, three blocks give three strings, and a modify rewrites all three.
 */
public val <S> PTraversal<S, S, Block.Textual.LongTextBlock, Block.Textual.LongTextBlock>.text: PTraversal<S, S, String,
    String>
  inline get() = this + Block.Textual.LongTextBlock.text

public val <S> Fold<S, Block.Textual.LongTextBlock>.text: Fold<S, String>
  inline get() = this + Block.Textual.LongTextBlock.text

public val <S> PEvery<S, S, Block.Textual.LongTextBlock, Block.Textual.LongTextBlock>.text: PEvery<S, S, String,
    String>
  inline get() = this + Block.Textual.LongTextBlock.text
