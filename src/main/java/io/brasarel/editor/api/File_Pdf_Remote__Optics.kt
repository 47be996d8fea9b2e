/*
 * Defines Arrow optics for File.Pdf.Remote: lenses onto its id and uri, an iso to a (uri, id)
 * pair, and extension properties. The extensions let any optic that already focuses on a Remote
 * reach those two fields by composing with the base lens through `+`. The kind of the composed
 * optic depends on the outer optic.
 */
package io.brasarel.editor.api

import android.net.Uri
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
 * Setting goes through copy, so a new Remote is returned with only id replaced; for example,
 * setting 7 on a Remote whose id is 3 yields a copy whose id is 7 and whose uri is the same.
 */
val File.Pdf.Remote.Companion.id: PLens<File.Pdf.Remote, File.Pdf.Remote, Long, Long>
  get() = PLens(
    get = { it.id },
    set = { remote, value -> remote.copy(id = value) }
  )

/**
 * The pair is ordered uri first, then id, and reverseGet rebuilds the Remote from exactly those
 * two values.
 */
val File.Pdf.Remote.Companion.iso: PIso<File.Pdf.Remote, File.Pdf.Remote, Pair<Uri, Long>, Pair<Uri, Long>>
  get() = PIso(
    get = { it.uri to it.id },
    reverseGet = { (uri, id) -> File.Pdf.Remote(uri = uri, id = id) }
  )

val File.Pdf.Remote.Companion.uri: PLens<File.Pdf.Remote, File.Pdf.Remote, Uri, Uri>
  get() = PLens(
    get = { it.uri },
    set = { remote, value -> remote.copy(uri = value) }
  )

/**
 * An iso always has exactly one target, so composing it with a lens still gives a lens.
 */
val <S> PIso<S, S, File.Pdf.Remote, File.Pdf.Remote>.id: PLens<S, S, Long, Long>
  get() = this + File.Pdf.Remote.id

val <S> PIso<S, S, File.Pdf.Remote, File.Pdf.Remote>.uri: PLens<S, S, Uri, Uri>
  get() = this + File.Pdf.Remote.uri

val <S> PLens<S, S, File.Pdf.Remote, File.Pdf.Remote>.id: PLens<S, S, Long, Long>
  get() = this + File.Pdf.Remote.id

val <S> PLens<S, S, File.Pdf.Remote, File.Pdf.Remote>.uri: PLens<S, S, Uri, Uri>
  get() = this + File.Pdf.Remote.uri

val <S> POptional<S, S, File.Pdf.Remote, File.Pdf.Remote>.id: POptional<S, S, Long, Long>
  get() = this + File.Pdf.Remote.id

val <S> POptional<S, S, File.Pdf.Remote, File.Pdf.Remote>.uri: POptional<S, S, Uri, Uri>
  get() = this + File.Pdf.Remote.uri

/**
 * A prism may not match its source, so the result weakens to an optional: reading yields nothing
 * on a miss, and setting leaves the source as it was.
 */
val <S> PPrism<S, S, File.Pdf.Remote, File.Pdf.Remote>.id: POptional<S, S, Long, Long>
  get() = this + File.Pdf.Remote.id

val <S> PPrism<S, S, File.Pdf.Remote, File.Pdf.Remote>.uri: POptional<S, S, Uri, Uri>
  get() = this + File.Pdf.Remote.uri

/**
 * Getter and Fold compositions can only read the field, never write it.
 */
val <S> Getter<S, File.Pdf.Remote>.id: Getter<S, Long>
  get() = this + File.Pdf.Remote.id

val <S> Getter<S, File.Pdf.Remote>.uri: Getter<S, Uri>
  get() = this + File.Pdf.Remote.uri

val <S> PSetter<S, S, File.Pdf.Remote, File.Pdf.Remote>.id: PSetter<S, S, Long, Long>
  get() = this + File.Pdf.Remote.id

val <S> PSetter<S, S, File.Pdf.Remote, File.Pdf.Remote>.uri: PSetter<S, S, Uri, Uri>
  get() = this + File.Pdf.Remote.uri

/**
 * Modifying through this traversal changes the id of every Remote the outer traversal focuses on,
 * in one pass.
 */
val <S> PTraversal<S, S, File.Pdf.Remote, File.Pdf.Remote>.id: PTraversal<S, S, Long, Long>
  get() = this + File.Pdf.Remote.id

val <S> PTraversal<S, S, File.Pdf.Remote, File.Pdf.Remote>.uri: PTraversal<S, S, Uri, Uri>
  get() = this + File.Pdf.Remote.uri

val <S> Fold<S, File.Pdf.Remote>.id: Fold<S, Long>
  get() = this + File.Pdf.Remote.id

val <S> Fold<S, File.Pdf.Remote>.uri: Fold<S, Uri>
  get() = this + File.Pdf.Remote.uri

val <S> PEvery<S, S, File.Pdf.Remote, File.Pdf.Remote>.id: PEvery<S, S, Long, Long>
  get() = this + File.Pdf.Remote.id

val <S> PEvery<S, S, File.Pdf.Remote, File.Pdf.Remote>.uri: PEvery<S, S, Uri, Uri>
  get() = this + File.Pdf.Remote.uri
