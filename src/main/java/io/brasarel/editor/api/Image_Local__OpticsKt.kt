/*
 * Builds Arrow optics for the five fields of Image.Local so callers can read or replace one field,
 * directly or through an enclosing optic, without writing copy calls by hand. Five base lenses on
 * the companion are the root. Every other property joins the receiving optic to one of them with
 * Arrow's plus operator, so the result's kind follows Arrow's composition rules: for example, a
 * prism followed by a lens gives an optional. An iso also maps the whole value to and from a
 * Tuple5. No state is held, and each property getter builds a fresh optic on every access.
 */
package io.brasarel.editor.api

import android.net.Uri
import arrow.core.Tuple5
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
 * Setting returns a copy with only height replaced. For example, set(local, 600) on an 800x400
 * image gives 800x600, and uri, size and name carry over. Any Int is passed through unchecked.
 */
public val Image.Local.Companion.height: PLens<Image.Local, Image.Local, Int, Int>
  get() = PLens(
    get = { local -> local.height },
    set = { local, height -> local.copy(height = height) }
  )

/**
 * Tuple positions follow the constructor order uri, width, height, size, name. Width and height
 * are both Int, so swapping them in either lambda would still compile and silently transpose
 * dimensions. get and reverseGet must stay in step for a round trip to give back an equal value.
 */
public val Image.Local.Companion.iso: PIso<Image.Local, Image.Local, Tuple5<Uri, Int, Int, Long,
    String>, Tuple5<Uri, Int, Int, Long, String>>
  get() = PIso.invoke(
    get = { local -> Tuple5(local.uri, local.width, local.height, local.size, local.name) },
    reverseGet = { tuple -> Image.Local(tuple.first, tuple.second, tuple.third, tuple.fourth, tuple.fifth) }
  )

/**
 * As with the other base lenses, get reads the field and set goes through copy, so the source
 * instance is left as it was.
 */
public val Image.Local.Companion.name: PLens<Image.Local, Image.Local, String, String>
  get() = PLens(
    get = { local -> local.name },
    set = { local, value -> local.copy(name = value) }
  )

/**
 * size is a Long, so every optic composed from this lens is typed Long rather than Int.
 */
public val Image.Local.Companion.size: PLens<Image.Local, Image.Local, Long, Long>
  get() = PLens(
    get = { local -> local.size },
    set = { local, size -> local.copy(size = size) }
  )

public val Image.Local.Companion.uri: PLens<Image.Local, Image.Local, Uri, Uri>
  get() = PLens(
    get = { local -> local.uri },
    set = { local, value -> local.copy(uri = value) }
  )

public val Image.Local.Companion.width: PLens<Image.Local, Image.Local, Int, Int>
  get() = PLens(
    get = { local -> local.width },
    set = { local, width -> local.copy(width = width) }
  )

/**
 * An iso composed with a lens is still a lens, so focusing height inside any S that is isomorphic
 * to Image.Local always finds a value.
 */
public val <S> PIso<S, S, Image.Local, Image.Local>.height: PLens<S, S, Int, Int>
  get() = this + Image.Local.height

public val <S> PIso<S, S, Image.Local, Image.Local>.name: PLens<S, S, String, String>
  get() = this + Image.Local.name

public val <S> PIso<S, S, Image.Local, Image.Local>.size: PLens<S, S, Long, Long>
  get() = this + Image.Local.size

public val <S> PIso<S, S, Image.Local, Image.Local>.uri: PLens<S, S, Uri, Uri>
  get() = this + Image.Local.uri

public val <S> PIso<S, S, Image.Local, Image.Local>.width: PLens<S, S, Int, Int>
  get() = this + Image.Local.width

/**
 * A lens chained with a field lens stays a lens. Setting height through it rebuilds the inner
 * Image.Local and then the outer S.
 */
public val <S> PLens<S, S, Image.Local, Image.Local>.height: PLens<S, S, Int, Int>
  get() = this + Image.Local.height

public val <S> PLens<S, S, Image.Local, Image.Local>.name: PLens<S, S, String, String>
  get() = this + Image.Local.name

public val <S> PLens<S, S, Image.Local, Image.Local>.size: PLens<S, S, Long, Long>
  get() = this + Image.Local.size

public val <S> PLens<S, S, Image.Local, Image.Local>.uri: PLens<S, S, Uri, Uri>
  get() = this + Image.Local.uri

public val <S> PLens<S, S, Image.Local, Image.Local>.width: PLens<S, S, Int, Int>
  get() = this + Image.Local.width

/**
 * Once the path can be empty, the result is an optional. When the outer optional finds no
 * Image.Local, reading yields nothing and setting returns S unchanged.
 */
public val <S> POptional<S, S, Image.Local, Image.Local>.height: POptional<S, S, Int, Int>
  get() = this + Image.Local.height

public val <S> POptional<S, S, Image.Local, Image.Local>.name: POptional<S, S, String, String>
  get() = this + Image.Local.name

public val <S> POptional<S, S, Image.Local, Image.Local>.size: POptional<S, S, Long, Long>
  get() = this + Image.Local.size

public val <S> POptional<S, S, Image.Local, Image.Local>.uri: POptional<S, S, Uri, Uri>
  get() = this + Image.Local.uri

public val <S> POptional<S, S, Image.Local, Image.Local>.width: POptional<S, S, Int, Int>
  get() = this + Image.Local.width

/**
 * A prism followed by a lens becomes an optional because the prism may not match. The result can
 * no longer build an S from a height alone.
 */
public val <S> PPrism<S, S, Image.Local, Image.Local>.height: POptional<S, S, Int, Int>
  get() = this + Image.Local.height

public val <S> PPrism<S, S, Image.Local, Image.Local>.name: POptional<S, S, String, String>
  get() = this + Image.Local.name

public val <S> PPrism<S, S, Image.Local, Image.Local>.size: POptional<S, S, Long, Long>
  get() = this + Image.Local.size

public val <S> PPrism<S, S, Image.Local, Image.Local>.uri: POptional<S, S, Uri, Uri>
  get() = this + Image.Local.uri

public val <S> PPrism<S, S, Image.Local, Image.Local>.width: POptional<S, S, Int, Int>
  get() = this + Image.Local.width

/**
 * Getter compositions only read the field and offer no way to set it.
 */
public val <S> Getter<S, Image.Local>.height: Getter<S, Int> get() = this + Image.Local.height

public val <S> Getter<S, Image.Local>.name: Getter<S, String> get() = this + Image.Local.name

public val <S> Getter<S, Image.Local>.size: Getter<S, Long> get() = this + Image.Local.size

public val <S> Getter<S, Image.Local>.uri: Getter<S, Uri> get() = this + Image.Local.uri

public val <S> Getter<S, Image.Local>.width: Getter<S, Int> get() = this + Image.Local.width

/**
 * Setter compositions can modify the field but cannot read it. For instance, modifying with { it *
 * 2 } doubles width at every place the outer setter reaches.
 */
public val <S> PSetter<S, S, Image.Local, Image.Local>.height: PSetter<S, S, Int, Int>
  get() = this + Image.Local.height

public val <S> PSetter<S, S, Image.Local, Image.Local>.name: PSetter<S, S, String, String>
  get() = this + Image.Local.name

public val <S> PSetter<S, S, Image.Local, Image.Local>.size: PSetter<S, S, Long, Long>
  get() = this + Image.Local.size

public val <S> PSetter<S, S, Image.Local, Image.Local>.uri: PSetter<S, S, Uri, Uri>
  get() = this + Image.Local.uri

public val <S> PSetter<S, S, Image.Local, Image.Local>.width: PSetter<S, S, Int, Int>
  get() = this + Image.Local.width

/**
 * A traversal reaches zero or more Image.Local values, so one update changes this field in all of
 * them. With zero targets the source comes back unchanged.
 */
public val <S> PTraversal<S, S, Image.Local, Image.Local>.height: PTraversal<S, S, Int, Int>
  get() = this + Image.Local.height

public val <S> PTraversal<S, S, Image.Local, Image.Local>.name: PTraversal<S, S, String, String>
  get() = this + Image.Local.name

public val <S> PTraversal<S, S, Image.Local, Image.Local>.size: PTraversal<S, S, Long, Long>
  get() = this + Image.Local.size

public val <S> PTraversal<S, S, Image.Local, Image.Local>.uri: PTraversal<S, S, Uri, Uri>
  get() = this + Image.Local.uri

public val <S> PTraversal<S, S, Image.Local, Image.Local>.width: PTraversal<S, S, Int, Int>
  get() = this + Image.Local.width

/**
 * Folds only read, collecting the field from every Image.Local the outer fold reaches. This could
 * be used, for example, to total their sizes.
 */
public val <S> Fold<S, Image.Local>.height: Fold<S, Int> get() = this + Image.Local.height

public val <S> Fold<S, Image.Local>.name: Fold<S, String> get() = this + Image.Local.name

public val <S> Fold<S, Image.Local>.size: Fold<S, Long> get() = this + Image.Local.size

public val <S> Fold<S, Image.Local>.uri: Fold<S, Uri> get() = this + Image.Local.uri

public val <S> Fold<S, Image.Local>.width: Fold<S, Int> get() = this + Image.Local.width

/**
 * Composing with PEvery keeps its combined reading and updating over every focus, now narrowed to
 * height.
 */
public val <S> PEvery<S, S, Image.Local, Image.Local>.height: PEvery<S, S, Int, Int>
  get() = this + Image.Local.height

public val <S> PEvery<S, S, Image.Local, Image.Local>.name: PEvery<S, S, String, String>
  get() = this + Image.Local.name

public val <S> PEvery<S, S, Image.Local, Image.Local>.size: PEvery<S, S, Long, Long>
  get() = this + Image.Local.size

public val <S> PEvery<S, S, Image.Local, Image.Local>.uri: PEvery<S, S, Uri, Uri>
  get() = this + Image.Local.uri

public val <S> PEvery<S, S, Image.Local, Image.Local>.width: PEvery<S, S, Int, Int>
  get() = this + Image.Local.width
