/*
 * Provides Arrow optics for File.Audio.Local: an iso between a value and the tuple of its uri,
 * duration, size and name, one lens per field that reads the field and writes through copy, and,
 * for each field, extension properties that chain that lens onto any optic already focused on a
 * File.Audio.Local. Callers can then write paths such as someLens.duration without lambdas. Each
 * getter builds a fresh optic on every access.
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

/**
 * The tuple order is uri, duration, size, name. reverseGet passes each position by parameter name,
 * so reordering the tuple type means changing both lambdas together.
 */
val File.Audio.Local.Companion.iso: PIso<File.Audio.Local, File.Audio.Local, Tuple4<Uri, Long, Long, String>, Tuple4<Uri, Long, Long, String>>
  inline get() =
    PIso(
        get = { local: File.Audio.Local -> Tuple4(local.uri, local.duration, local.size, local.name) },
        reverseGet = { tuple: Tuple4<Uri, Long, Long, String> -> File.Audio.Local(uri = tuple.first, duration = tuple.second, size = tuple.third, name = tuple.fourth) })

/**
 * Setting returns a new File.Audio.Local through copy with only name replaced and leaves the
 * source untouched, so reading a name and writing it back gives a value with the same fields.
 */
val File.Audio.Local.Companion.name: PLens<File.Audio.Local, File.Audio.Local, String, String>
  inline get() = PLens(get = { local: File.Audio.Local -> local.name }, set = { local: File.Audio.Local, value: String -> local.copy(name = value) })

/**
 * An iso followed by a lens gives a lens, so the composed focus always exists and can be both read
 * and written.
 */
inline val <S> PIso<S, S, File.Audio.Local, File.Audio.Local>.name: PLens<S, S, String, String>
  get() = plus(File.Audio.Local.name)

/**
 * An optional stays optional after the lens is added. When the outer optional finds no
 * File.Audio.Local, reading yields no name and setting returns the source unchanged.
 */
inline val <S> POptional<S, S, File.Audio.Local, File.Audio.Local>.name:
    POptional<S, S, String, String>
  get() = plus(File.Audio.Local.name)

/**
 * A prism plus a lens can no longer build a source from a name alone, so the result is an optional
 * rather than a prism.
 */
inline val <S> PPrism<S, S, File.Audio.Local, File.Audio.Local>.name: POptional<S, S, String,
    String>
  get() = plus(File.Audio.Local.name)

inline val <S> PLens<S, S, File.Audio.Local, File.Audio.Local>.name: PLens<S, S, String, String>
  get() = plus(File.Audio.Local.name)

/**
 * A setter only writes, so the composed optic can modify name but never read it.
 */
inline val <S> PSetter<S, S, File.Audio.Local, File.Audio.Local>.name: PSetter<S, S, String, String>
  get() = plus(File.Audio.Local.name)

/**
 * The getter's result is passed through the lens's get, and the composed optic offers no way to
 * set.
 */
inline val <S> Getter<S, File.Audio.Local>.name: Getter<S, String>
  get() = plus(File.Audio.Local.name)

/**
 * A fold may reach zero or many File.Audio.Local values, and the composed fold yields one name for
 * each of them.
 */
inline val <S> Fold<S, File.Audio.Local>.name: Fold<S, String>
  get() = plus(File.Audio.Local.name)

/**
 * Setting through the traversal replaces the name in every File.Audio.Local it reaches.
 */
inline val <S> PTraversal<S, S, File.Audio.Local, File.Audio.Local>.name:
    PTraversal<S, S, String, String>
  get() = plus(File.Audio.Local.name)

inline val <S> PEvery<S, S, File.Audio.Local, File.Audio.Local>.name:
    PEvery<S, S, String, String>
  get() = plus(File.Audio.Local.name)

/**
 * For example, setting 5000L on a value whose duration is 1200L yields a copy with duration 5000L
 * and the same uri, size and name. The lens does no range check, so negative values pass through.
 */
val File.Audio.Local.Companion.duration: PLens<File.Audio.Local, File.Audio.Local, Long, Long>
  inline get() = PLens(get = { local: File.Audio.Local -> local.duration }, set = { local: File.Audio.Local, value: Long -> local.copy(duration = value) })

inline val <S> PIso<S, S, File.Audio.Local, File.Audio.Local>.duration: PLens<S, S, Long, Long>
  get() = plus(File.Audio.Local.duration)

inline val <S> POptional<S, S, File.Audio.Local, File.Audio.Local>.duration:
    POptional<S, S, Long, Long>
  get() = plus(File.Audio.Local.duration)

inline val <S> PPrism<S, S, File.Audio.Local, File.Audio.Local>.duration: POptional<S, S, Long,
    Long>
  get() = plus(File.Audio.Local.duration)

inline val <S> PLens<S, S, File.Audio.Local, File.Audio.Local>.duration: PLens<S, S, Long, Long>
  get() = plus(File.Audio.Local.duration)

inline val <S> PSetter<S, S, File.Audio.Local, File.Audio.Local>.duration: PSetter<S, S, Long,
    Long>
  get() = plus(File.Audio.Local.duration)

inline val <S> Getter<S, File.Audio.Local>.duration: Getter<S, Long>
  get() = plus(File.Audio.Local.duration)

inline val <S> Fold<S, File.Audio.Local>.duration: Fold<S, Long>
  get() = plus(File.Audio.Local.duration)

inline val <S> PTraversal<S, S, File.Audio.Local, File.Audio.Local>.duration: PTraversal<S, S, Long,
    Long>
  get() = plus(File.Audio.Local.duration)

inline val <S> PEvery<S, S, File.Audio.Local, File.Audio.Local>.duration: PEvery<S, S, Long, Long>
  get() = plus(File.Audio.Local.duration)

/**
 * Like duration, size is a plain Long written through copy with no check on sign or bound.
 */
val File.Audio.Local.Companion.size: PLens<File.Audio.Local, File.Audio.Local, Long, Long>
  inline get() = PLens(get = { local: File.Audio.Local -> local.size }, set = { local: File.Audio.Local, value: Long -> local.copy(size = value) })

inline val <S> PIso<S, S, File.Audio.Local, File.Audio.Local>.size: PLens<S, S, Long, Long>
  get() = plus(File.Audio.Local.size)

inline val <S> POptional<S, S, File.Audio.Local, File.Audio.Local>.size:
    POptional<S, S, Long, Long>
  get() = plus(File.Audio.Local.size)

inline val <S> PPrism<S, S, File.Audio.Local, File.Audio.Local>.size: POptional<S, S, Long, Long>
  get() = plus(File.Audio.Local.size)

inline val <S> PLens<S, S, File.Audio.Local, File.Audio.Local>.size: PLens<S, S, Long, Long>
  get() = plus(File.Audio.Local.size)

inline val <S> PSetter<S, S, File.Audio.Local, File.Audio.Local>.size: PSetter<S, S, Long, Long>
  get() = plus(File.Audio.Local.size)

inline val <S> Getter<S, File.Audio.Local>.size: Getter<S, Long>
  get() = plus(File.Audio.Local.size)

inline val <S> Fold<S, File.Audio.Local>.size: Fold<S, Long>
  get() = plus(File.Audio.Local.size)

inline val <S> PTraversal<S, S, File.Audio.Local, File.Audio.Local>.size: PTraversal<S, S, Long,
    Long>
  get() = plus(File.Audio.Local.size)

inline val <S> PEvery<S, S, File.Audio.Local, File.Audio.Local>.size: PEvery<S, S, Long, Long>
  get() = plus(File.Audio.Local.size)

/**
 * The Uri is stored and returned as given; the lens neither parses nor validates it.
 */
val File.Audio.Local.Companion.uri: PLens<File.Audio.Local, File.Audio.Local, Uri, Uri>
  inline get() = PLens(get = { local: File.Audio.Local -> local.uri }, set = { local: File.Audio.Local, value: Uri -> local.copy(uri = value) })

inline val <S> PIso<S, S, File.Audio.Local, File.Audio.Local>.uri: PLens<S, S, Uri, Uri>
  get() = plus(File.Audio.Local.uri)

inline val <S> POptional<S, S, File.Audio.Local, File.Audio.Local>.uri:
    POptional<S, S, Uri, Uri>
  get() = plus(File.Audio.Local.uri)

inline val <S> PPrism<S, S, File.Audio.Local, File.Audio.Local>.uri: POptional<S, S, Uri, Uri>
  get() = plus(File.Audio.Local.uri)

inline val <S> PLens<S, S, File.Audio.Local, File.Audio.Local>.uri: PLens<S, S, Uri, Uri>
  get() = plus(File.Audio.Local.uri)

inline val <S> PSetter<S, S, File.Audio.Local, File.Audio.Local>.uri: PSetter<S, S, Uri, Uri>
  get() = plus(File.Audio.Local.uri)

inline val <S> Getter<S, File.Audio.Local>.uri: Getter<S, Uri>
  get() = plus(File.Audio.Local.uri)

inline val <S> Fold<S, File.Audio.Local>.uri: Fold<S, Uri>
  get() = plus(File.Audio.Local.uri)

inline val <S> PTraversal<S, S, File.Audio.Local, File.Audio.Local>.uri: PTraversal<S, S, Uri, Uri>
  get() = plus(File.Audio.Local.uri)

/**
 * Like the other composed getters, this one is inline and builds a new composed optic on each
 * access, so keeping the result in a local avoids rebuilding it inside loops.
 */
inline val <S> PEvery<S, S, File.Audio.Local, File.Audio.Local>.uri: PEvery<S, S, Uri, Uri>
  get() = plus(File.Audio.Local.uri)
