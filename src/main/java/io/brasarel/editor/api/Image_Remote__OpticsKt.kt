/*
 * Defines Arrow optics for the four fields of Image.Remote (uri, width, height and id), plus an
 * isomorphism between a Remote and a Tuple4 of those fields. The lenses on the companion are the
 * base. Every other property composes one of them onto an outer optic with plus, so a caller whose
 * optic reaches a Remote inside some larger S can step straight to one field. Each property is a
 * computed inline getter, so every read builds a new optic instead of returning a stored one.
 */
package io.brasarel.editor.api

import android.net.Uri
import arrow.core.Tuple4
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal
import io.brasarel.editor.api.Image.Remote

/**
 * get reads height, and set calls copy naming only height, so uri, width and id are passed through
 * as they were.
 */
public inline val Remote.Companion.height: PLens<Remote, Remote, Int, Int>
  get() = run {
    PLens.Companion(
        get = { remote -> remote.height },
        set = { remote, value -> remote.copy(height = value) }
      )
    }

/**
 * Same shape as the height lens, but typed Long, since id is the only field that is neither a Uri
 * nor an Int.
 */
public inline val Remote.Companion.id: PLens<Remote, Remote, Long, Long>
  get() = run {
    PLens.Companion(
        get = { remote -> remote.id },
        set = { remote, value -> remote.copy(id = value) }
      )
    }

/**
 * The tuple slots run uri, width, height, id, and reverseGet hands them to the Remote constructor
 * by position, so that order must match the constructor's parameters. Width and height are both
 * Int, so swapping them would still compile: a Remote with width 640 and height 480 would come
 * back with width 480 and height 640.
 */
public inline val Remote.Companion.iso: PIso<Remote, Remote, Tuple4<Uri, Int, Int, Long>,
    Tuple4<Uri, Int, Int, Long>> get() = run {
      PIso.Companion(
          get = { remote -> Tuple4(remote.uri, remote.width, remote.height, remote.id) },
          reverseGet = { tuple -> Remote(tuple.first, tuple.second, tuple.third, tuple.fourth) }
        )
      }

public inline val Remote.Companion.uri: PLens<Remote, Remote, Uri, Uri>
  get() = run {
    PLens.Companion(
        get = { remote -> remote.uri },
        set = { remote, value -> remote.copy(uri = value) }
      )
    }

public inline val Remote.Companion.width: PLens<Remote, Remote, Int, Int>
  get() = run {
    PLens.Companion(
        get = { remote -> remote.width },
        set = { remote, value -> remote.copy(width = value) }
      )
    }

/**
 * An iso composed with a lens gives a lens, so the field can always be read and set from S; the
 * PLens receivers below give lenses for the same reason.
 */
public inline val <S> PIso<S, S, Remote, Remote>.height: PLens<S, S, Int, Int>
  get() = run {
    plus(Remote.height)
      }

public inline val <S> PIso<S, S, Remote, Remote>.id: PLens<S, S, Long, Long>
  get() = run {
    plus(Remote.id)
      }

public inline val <S> PIso<S, S, Remote, Remote>.uri: PLens<S, S, Uri, Uri>
  get() = run {
    plus(Remote.uri)
      }

public inline val <S> PIso<S, S, Remote, Remote>.width: PLens<S, S, Int, Int>
  get() = run {
    plus(Remote.width)
      }

public inline val <S> PLens<S, S, Remote, Remote>.height: PLens<S, S, Int, Int>
  get() = run {
    plus(Remote.height)
      }

public inline val <S> PLens<S, S, Remote, Remote>.id: PLens<S, S, Long, Long>
  get() = run {
    plus(Remote.id)
      }

public inline val <S> PLens<S, S, Remote, Remote>.uri: PLens<S, S, Uri, Uri>
  get() = run {
    plus(Remote.uri)
      }

public inline val <S> PLens<S, S, Remote, Remote>.width: PLens<S, S, Int, Int>
  get() = run {
    plus(Remote.width)
      }

/**
 * An optional may find no Remote in S, so the composed optic stays an optional; when nothing is
 * focused, getting yields nothing and setting returns S unchanged.
 */
public inline val <S> POptional<S, S, Remote, Remote>.height: POptional<S, S, Int, Int>
  get() = run {
    plus(Remote.height)
      }

public inline val <S> POptional<S, S, Remote, Remote>.id: POptional<S, S, Long, Long>
  get() = run {
    plus(Remote.id)
      }

public inline val <S> POptional<S, S, Remote, Remote>.uri: POptional<S, S, Uri, Uri>
  get() = run {
    plus(Remote.uri)
      }

public inline val <S> POptional<S, S, Remote, Remote>.width: POptional<S, S, Int, Int>
  get() = run {
    plus(Remote.width)
      }

/**
 * S may not be the Remote case the prism matches, so composing with a lens widens the result to
 * POptional, as the declared type shows.
 */
public inline val <S> PPrism<S, S, Remote, Remote>.height: POptional<S, S, Int, Int>
  get() = run {
    plus(Remote.height)
      }

public inline val <S> PPrism<S, S, Remote, Remote>.id: POptional<S, S, Long, Long>
  get() = run {
    plus(Remote.id)
      }

public inline val <S> PPrism<S, S, Remote, Remote>.uri: POptional<S, S, Uri, Uri>
  get() = run {
    plus(Remote.uri)
      }

public inline val <S> PPrism<S, S, Remote, Remote>.width: POptional<S, S, Int, Int>
  get() = run {
    plus(Remote.width)
      }

/**
 * Getter and Fold receivers are read-only, so these compositions use only the lens's get side; a
 * Fold may reach several Remote values or none.
 */
public inline val <S> Getter<S, Remote>.height: Getter<S, Int>
  get() = run {
    plus(Remote.height)
      }

public inline val <S> Getter<S, Remote>.id: Getter<S, Long>
  get() = run {
    plus(Remote.id)
      }

public inline val <S> Getter<S, Remote>.uri: Getter<S, Uri>
  get() = run {
    plus(Remote.uri)
      }

public inline val <S> Getter<S, Remote>.width: Getter<S, Int>
  get() = run {
    plus(Remote.width)
      }

/**
 * The composed setter applies the lens's set to each Remote the outer setter reaches, with no way
 * to read the field back.
 */
public inline val <S> PSetter<S, S, Remote, Remote>.height: PSetter<S, S, Int, Int>
  get() = run {
    plus(Remote.height)
      }

public inline val <S> PSetter<S, S, Remote, Remote>.id: PSetter<S, S, Long, Long>
  get() = run {
    plus(Remote.id)
      }

public inline val <S> PSetter<S, S, Remote, Remote>.uri: PSetter<S, S, Uri, Uri>
  get() = run {
    plus(Remote.uri)
      }

public inline val <S> PSetter<S, S, Remote, Remote>.width: PSetter<S, S, Int, Int>
  get() = run {
    plus(Remote.width)
      }

/**
 * Modifying through this traversal changes height in every Remote the outer traversal focuses and
 * leaves their other fields alone.
 */
public inline val <S> PTraversal<S, S, Remote, Remote>.height: PTraversal<S, S, Int, Int>
  get() = run {
    plus(Remote.height)
      }

public inline val <S> PTraversal<S, S, Remote, Remote>.id: PTraversal<S, S, Long, Long>
  get() = run {
    plus(Remote.id)
      }

public inline val <S> PTraversal<S, S, Remote, Remote>.uri: PTraversal<S, S, Uri, Uri>
  get() = run {
    plus(Remote.uri)
      }

public inline val <S> PTraversal<S, S, Remote, Remote>.width: PTraversal<S, S, Int, Int>
  get() = run {
    plus(Remote.width)
      }

public inline val <S> Fold<S, Remote>.height: Fold<S, Int>
  get() = run {
    plus(Remote.height)
      }

public inline val <S> Fold<S, Remote>.id: Fold<S, Long>
  get() = run {
    plus(Remote.id)
      }

public inline val <S> Fold<S, Remote>.uri: Fold<S, Uri>
  get() = run {
    plus(Remote.uri)
      }

public inline val <S> Fold<S, Remote>.width: Fold<S, Int>
  get() = run {
    plus(Remote.width)
      }

/**
 * PEvery composition keeps both traversal and fold abilities over each focused Remote, narrowed to
 * the one field.
 */
public inline val <S> PEvery<S, S, Remote, Remote>.height: PEvery<S, S, Int, Int>
  get() = run {
    plus(Remote.height)
      }

public inline val <S> PEvery<S, S, Remote, Remote>.id: PEvery<S, S, Long, Long>
  get() = run {
    plus(Remote.id)
      }

public inline val <S> PEvery<S, S, Remote, Remote>.uri: PEvery<S, S, Uri, Uri>
  get() = run {
    plus(Remote.uri)
      }

/**
 * Each field has one extension per receiver kind, nine kinds in all, and every one is built the
 * same way from the field's companion lens.
 */
public inline val <S> PEvery<S, S, Remote, Remote>.width: PEvery<S, S, Int, Int>
  get() = run {
    plus(Remote.width)
      }
