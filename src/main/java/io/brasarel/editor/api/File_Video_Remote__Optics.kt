/*
 * Defines Arrow optics for the remote video record: an iso to a (uri, duration, id) triple, one
 * lens per field, and extension properties that chain each lens onto an outer optic already
 * focused on a remote video. Each lens reads its field directly and writes through copy, so only
 * that field changes in the returned value. The chained properties let a caller reach a field from
 * a larger structure, such as outer.duration. The outer optic's kind decides what kind of optic
 * comes back. The optics share no state, and their calls need no set order.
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
 * The triple order is uri, duration, id, and reverseGet passes them to the constructor in that
 * same positional order. Because duration and id are both Long, swapping them in either lambda
 * would still compile but silently exchange the two values. For example, Remote(u, 90, 7) maps to
 * Triple(u, 90, 7) and back to an equal Remote.
 */
val File.Video.Remote.Companion.iso: PIso<File.Video.Remote, File.Video.Remote, Triple<Uri, Long, Long>, Triple<Uri, Long, Long>> get() =
  PIso(
    get = { remote: File.Video.Remote ->
          Triple(remote.uri, remote.duration, remote.id)
    },
    reverseGet = { tuple: Triple<Uri, Long, Long> ->
          val (uri: Uri, duration: Long, id: Long) = tuple
          File.Video.Remote(uri, duration, id)
    }
  )

/**
 * Setting uri keeps the duration and id of the value passed in, since copy replaces only the named
 * field.
 */
val File.Video.Remote.Companion.uri: PLens<File.Video.Remote, File.Video.Remote, Uri, Uri> get() =
  PLens(
    get = { remote: File.Video.Remote ->
          remote.uri
    }, 
    set = { remote: File.Video.Remote, uri: Uri ->
          remote.copy(uri = uri)
    }
  )

val File.Video.Remote.Companion.duration: PLens<File.Video.Remote, File.Video.Remote, Long, Long> get() =
  PLens(
    get = { remote: File.Video.Remote ->
          remote.duration
    }, 
    set = { remote: File.Video.Remote, duration: Long ->
          remote.copy(duration = duration)
    }
  )

/**
 * The id lens works like the duration lens, and the same remote value carries both Long fields
 * independently.
 */
val File.Video.Remote.Companion.id: PLens<File.Video.Remote, File.Video.Remote, Long, Long> get() =
  PLens(
    get = { remote: File.Video.Remote ->
          remote.id
    }, 
    set = { remote: File.Video.Remote, id: Long ->
          remote.copy(id = id)
    }
  )

/**
 * Composing an iso with a lens gives a lens, so the field is always present and can always be set.
 */
val <S> PIso<S, S, File.Video.Remote, File.Video.Remote>.uri: PLens<S, S, Uri, Uri> get() =
  this + File.Video.Remote.uri

val <S> PIso<S, S, File.Video.Remote, File.Video.Remote>.duration: PLens<S, S, Long, Long> get() =
  this + File.Video.Remote.duration

val <S> PIso<S, S, File.Video.Remote, File.Video.Remote>.id: PLens<S, S, Long, Long> get() =
  this + File.Video.Remote.id

/**
 * With Every, the field is read or replaced on each remote video the outer optic visits.
 */
val <S> PEvery<S, S, File.Video.Remote, File.Video.Remote>.uri: PEvery<S, S, Uri, Uri> get() =
  this + File.Video.Remote.uri

val <S> PEvery<S, S, File.Video.Remote, File.Video.Remote>.duration: PEvery<S, S, Long, Long> get() =
  this + File.Video.Remote.duration

val <S> PEvery<S, S, File.Video.Remote, File.Video.Remote>.id: PEvery<S, S, Long, Long> get() =
  this + File.Video.Remote.id

val <S> PTraversal<S, S, File.Video.Remote, File.Video.Remote>.uri: PTraversal<S, S, Uri, Uri> get() =
  this + File.Video.Remote.uri

val <S> PTraversal<S, S, File.Video.Remote, File.Video.Remote>.duration: PTraversal<S, S, Long, Long> get() =
  this + File.Video.Remote.duration

val <S> PTraversal<S, S, File.Video.Remote, File.Video.Remote>.id: PTraversal<S, S, Long, Long> get() =
  this + File.Video.Remote.id

val <S> PSetter<S, S, File.Video.Remote, File.Video.Remote>.uri: PSetter<S, S, Uri, Uri> get() =
  this + File.Video.Remote.uri

val <S> PSetter<S, S, File.Video.Remote, File.Video.Remote>.duration: PSetter<S, S, Long, Long> get() =
  this + File.Video.Remote.duration

val <S> PSetter<S, S, File.Video.Remote, File.Video.Remote>.id: PSetter<S, S, Long, Long> get() =
  this + File.Video.Remote.id

/**
 * Fold and Getter can only read, so only the lens's get side takes part here.
 */
val <S> Fold<S, File.Video.Remote>.uri: Fold<S, Uri> get() =
  this + File.Video.Remote.uri

val <S> Fold<S, File.Video.Remote>.duration: Fold<S, Long> get() =
  this + File.Video.Remote.duration

val <S> Fold<S, File.Video.Remote>.id: Fold<S, Long> get() =
  this + File.Video.Remote.id

val <S> Getter<S, File.Video.Remote>.uri: Getter<S, Uri> get() =
  this + File.Video.Remote.uri

val <S> Getter<S, File.Video.Remote>.duration: Getter<S, Long> get() =
  this + File.Video.Remote.duration

val <S> Getter<S, File.Video.Remote>.id: Getter<S, Long> get() =
  this + File.Video.Remote.id

val <S> POptional<S, S, File.Video.Remote, File.Video.Remote>.uri: POptional<S, S, Uri, Uri> get() =
  this + File.Video.Remote.uri

val <S> POptional<S, S, File.Video.Remote, File.Video.Remote>.duration: POptional<S, S, Long, Long> get() =
  this + File.Video.Remote.duration

val <S> POptional<S, S, File.Video.Remote, File.Video.Remote>.id: POptional<S, S, Long, Long> get() =
  this + File.Video.Remote.id

/**
 * A prism may fail to match S, so adding a lens yields an optional. Reading then finds nothing,
 * and setting returns S unchanged when there is no match.
 */
val <S> PPrism<S, S, File.Video.Remote, File.Video.Remote>.uri: POptional<S, S, Uri, Uri> get() =
  this + File.Video.Remote.uri

val <S> PPrism<S, S, File.Video.Remote, File.Video.Remote>.duration: POptional<S, S, Long, Long> get() =
  this + File.Video.Remote.duration

val <S> PPrism<S, S, File.Video.Remote, File.Video.Remote>.id: POptional<S, S, Long, Long> get() =
  this + File.Video.Remote.id

/**
 * Lens composed with lens stays a lens, giving a total path from S down to the field.
 */
val <S> PLens<S, S, File.Video.Remote, File.Video.Remote>.uri: PLens<S, S, Uri, Uri> get() =
  this + File.Video.Remote.uri

val <S> PLens<S, S, File.Video.Remote, File.Video.Remote>.duration: PLens<S, S, Long, Long> get() =
  this + File.Video.Remote.duration

val <S> PLens<S, S, File.Video.Remote, File.Video.Remote>.id: PLens<S, S, Long, Long> get() =
  this + File.Video.Remote.id
