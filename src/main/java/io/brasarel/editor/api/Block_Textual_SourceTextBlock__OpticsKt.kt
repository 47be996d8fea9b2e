/*
 * Gives SourceTextBlock the same set of text optics that LongTextBlock has. CREATOR supplies the
 * base iso and lens. Every other extension composes an existing optic over SourceTextBlock with
 * that lens, yielding an optic of matching or weaker kind aimed at the string. Callers can then
 * read or rewrite source text deep inside a larger value without unpacking each level by hand.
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
 * The reverse direction wraps a bare string with the constructor, so any other constructor
 * parameters take their defaults. The lens below instead preserves them through copy.
 */
public val Block.Textual.SourceTextBlock.CREATOR.iso: PIso<Block.Textual.SourceTextBlock, Block.Textual.SourceTextBlock, String, String>
  inline get() = PIso(get = { it.text }) { Block.Textual.SourceTextBlock(it) }

/**
 * The setter copies the block with only text replaced, leaving all other fields of self intact.
 */
public val Block.Textual.SourceTextBlock.CREATOR.text: PLens<Block.Textual.SourceTextBlock, Block.Textual.SourceTextBlock, String, String>
  inline get() = PLens(get = { it.text }) { self, value -> self.copy(text = value) }

public val <S> PIso<S, S, Block.Textual.SourceTextBlock, Block.Textual.SourceTextBlock>.text: PLens<S, S, String,
    String>
  inline get() = this + Block.Textual.SourceTextBlock.text

public val <S> PLens<S, S, Block.Textual.SourceTextBlock, Block.Textual.SourceTextBlock>.text: PLens<S, S, String,
    String>
  inline get() = this + Block.Textual.SourceTextBlock.text

public val <S> POptional<S, S, Block.Textual.SourceTextBlock, Block.Textual.SourceTextBlock>.text: POptional<S, S,
    String, String>
  inline get() = this + Block.Textual.SourceTextBlock.text

/**
 * Because a prism may fail to match, the result is an optional. On a mismatch, get yields nothing
 * and set leaves S as it was.
 */
public val <S> PPrism<S, S, Block.Textual.SourceTextBlock, Block.Textual.SourceTextBlock>.text: POptional<S, S, String,
    String>
  inline get() = this + Block.Textual.SourceTextBlock.text

public val <S> Getter<S, Block.Textual.SourceTextBlock>.text: Getter<S, String>
  inline get() = this + Block.Textual.SourceTextBlock.text

/**
 * Write-only composition: the setter can modify the text but offers no way to read it.
 */
public val <S> PSetter<S, S, Block.Textual.SourceTextBlock, Block.Textual.SourceTextBlock>.text: PSetter<S, S, String,
    String>
  inline get() = this + Block.Textual.SourceTextBlock.text

public val <S> PTraversal<S, S, Block.Textual.SourceTextBlock, Block.Textual.SourceTextBlock>.text: PTraversal<S, S,
    String, String>
  inline get() = this + Block.Textual.SourceTextBlock.text

/**
 * A fold gathers the text of each focused block, e.g. two matching blocks give two strings, in the
 * fold's own order.
 */
public val <S> Fold<S, Block.Textual.SourceTextBlock>.text: Fold<S, String>
  inline get() = this + Block.Textual.SourceTextBlock.text

public val <S> PEvery<S, S, Block.Textual.SourceTextBlock, Block.Textual.SourceTextBlock>.text: PEvery<S, S, String,
    String>
  inline get() = this + Block.Textual.SourceTextBlock.text
