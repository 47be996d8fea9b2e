/*
 * Arrow optics for the id, duration and uri fields of File.Audio.Remote, plus an iso to and from a
 * Triple. The three lenses on the companion are the basis for everything else: each extension
 * property composes an outer optic that focuses on a File.Audio.Remote with one of these lenses
 * via `+`. Callers can then chain straight into a field, for example `outer.duration`, without
 * composing by hand.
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
 * Each setter goes through copy, so a set returns a new value with one field replaced and leaves
 * the input unchanged.
 */
val File.Audio.Remote.Companion.id:PLens<File.Audio.Remote,File.Audio.Remote,Long,Long> get() = PLens({it.id}){optic, id->optic.copy(id=id)
}
val File.Audio.Remote.Companion.duration:PLens<File.Audio.Remote,File.Audio.Remote,Long,Long> get() = PLens({it.duration}){optic, duration->optic.copy(duration=duration)
}
val File.Audio.Remote.Companion.uri:PLens<File.Audio.Remote,File.Audio.Remote,Uri,Uri> get() = PLens({it.uri}){optic, uri->optic.copy(uri=uri)
}

/**
 * Packs the fields as (uri, duration, id) and rebuilds positionally from first, second, third.
 * Because duration and id are both Long, a reordered constructor would still compile but swap
 * them, breaking the round trip.
 */
val File.Audio.Remote.Companion.iso: PIso<File.Audio.Remote,File.Audio.Remote,Triple<Uri,Long,Long>,Triple<Uri,Long,Long>> get() = PIso({Triple(it.uri, it.duration, it.id)
}, {File.Audio.Remote(it.first,it.second,it.third)})

/**
 * The iso and lens compositions below stay lenses, so they both read and set the field on any S.
 */
val <S> PIso<S,S, File.Audio.Remote,File.Audio.Remote>.id get() = this+File.Audio.Remote.id
val <S> PIso<S,S, File.Audio.Remote,File.Audio.Remote>.duration get() = this+File.Audio.Remote.duration
val <S> PIso<S,S, File.Audio.Remote,File.Audio.Remote>.uri get() = this+File.Audio.Remote.uri

val <S> PLens<S,S, File.Audio.Remote,File.Audio.Remote>.id get() = this+File.Audio.Remote.id
val <S> PLens<S,S, File.Audio.Remote,File.Audio.Remote>.duration get() = this+File.Audio.Remote.duration
val <S> PLens<S,S, File.Audio.Remote,File.Audio.Remote>.uri get() = this+File.Audio.Remote.uri

/**
 * A Getter composed with a lens can only read; the setter half is dropped.
 */
val <S> Getter<S, File.Audio.Remote>.id get() = this+File.Audio.Remote.id
val <S> Getter<S, File.Audio.Remote>.duration get() = this+File.Audio.Remote.duration
val <S> Getter<S, File.Audio.Remote>.uri get() = this+File.Audio.Remote.uri

val <S> PSetter<S,S, File.Audio.Remote,File.Audio.Remote>.id get() = this+File.Audio.Remote.id
val <S> PSetter<S,S, File.Audio.Remote,File.Audio.Remote>.duration get() = this+File.Audio.Remote.duration
val <S> PSetter<S,S, File.Audio.Remote,File.Audio.Remote>.uri get() = this+File.Audio.Remote.uri

/**
 * After a prism, the field may be absent, so the composed optic reads it as optional.
 */
val <S> PPrism<S,S, File.Audio.Remote,File.Audio.Remote>.id get() = this+File.Audio.Remote.id
val <S> PPrism<S,S, File.Audio.Remote,File.Audio.Remote>.duration get() = this+File.Audio.Remote.duration
val <S> PPrism<S,S, File.Audio.Remote,File.Audio.Remote>.uri get() = this+File.Audio.Remote.uri

val <S> Fold<S, File.Audio.Remote>.id get() = this+File.Audio.Remote.id
val <S> Fold<S, File.Audio.Remote>.duration get() = this+File.Audio.Remote.duration
val <S> Fold<S, File.Audio.Remote>.uri get() = this+File.Audio.Remote.uri

val <S> POptional<S,S, File.Audio.Remote,File.Audio.Remote>.id get() = this+File.Audio.Remote.id
val <S> POptional<S,S, File.Audio.Remote,File.Audio.Remote>.duration get() = this+File.Audio.Remote.duration
val <S> POptional<S,S, File.Audio.Remote,File.Audio.Remote>.uri get() = this+File.Audio.Remote.uri

/**
 * Every and traversal compositions focus on the field of every matched element at once.
 */
val <S> PEvery<S,S, File.Audio.Remote,File.Audio.Remote>.id get() = this+File.Audio.Remote.id
val <S> PEvery<S,S, File.Audio.Remote,File.Audio.Remote>.duration get() = this+File.Audio.Remote.duration
val <S> PEvery<S,S, File.Audio.Remote,File.Audio.Remote>.uri get() = this+File.Audio.Remote.uri

val <S> PTraversal<S,S, File.Audio.Remote,File.Audio.Remote>.id get() = this+File.Audio.Remote.id
val <S> PTraversal<S,S, File.Audio.Remote,File.Audio.Remote>.duration get() = this+File.Audio.Remote.duration
val <S> PTraversal<S,S, File.Audio.Remote,File.Audio.Remote>.uri get() = this+File.Audio.Remote.uri
