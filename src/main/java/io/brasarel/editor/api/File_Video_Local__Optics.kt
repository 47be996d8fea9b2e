/*
 * Gives optics for reading and replacing the four fields of File.Video.Local: uri, duration, size
 * and name. Each field has a base lens on the companion, plus nine extension properties. These let
 * any outer optic focused on File.Video.Local reach that field by composing with the base lens
 * through plus. Reads return the field. Writes return a new File.Video.Local built with copy, so
 * callers must keep the returned value. A closing iso converts a whole File.Video.Local to and
 * from a Tuple4 of its fields in constructor order.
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

@Suppress(
    "RedundantSemicolon",
    "LocalVariableName",
    "PropertyName",
    "PrivatePropertyName",
    "RemoveToStringCallFromStringConcatenation",
    "RemoveCurlyBracesFromTemplate",
    "RedundantNames"
)
/**
 * The getter reads the field, and the setter calls copy with only uri replaced, leaving duration,
 * size and name as they were. Because the getter is inline and calls PLens on each access, every
 * use builds a fresh lens object.
 */
val File.Video.Local.Companion.uri: PLens<File.Video.Local, File.Video.Local, Uri, Uri>
    inline get() =
        PLens({ local -> local.uri }, { local, value -> local.copy(uri = value) });

/**
 * Composes an outer lens with the uri lens, so a lens from S to File.Video.Local becomes a lens
 * from S straight to the Uri. Setting rebuilds both levels.
 */
val <S> PLens<S, S, File.Video.Local, File.Video.Local>.uri: PLens<S, S, Uri, Uri>
    inline get() = plus(File.Video.Local.uri);

val <S> POptional<S, S, File.Video.Local, File.Video.Local>.uri: POptional<S, S, Uri, Uri>
    inline get() = plus(File.Video.Local.uri);

val <S> PSetter<S, S, File.Video.Local, File.Video.Local>.uri: PSetter<S, S, Uri, Uri>
    inline get() = plus(File.Video.Local.uri);

/**
 * Fold and Getter are read-only, so composing with them uses only the getter half of the uri lens.
 */
val <S> Fold<S, File.Video.Local>.uri: Fold<S, Uri>
    inline get() = plus(File.Video.Local.uri);

val <S> Getter<S, File.Video.Local>.uri: Getter<S, Uri>
    inline get() = plus(File.Video.Local.uri);

val <S> PTraversal<S, S, File.Video.Local, File.Video.Local>.uri: PTraversal<S, S, Uri, Uri>
    inline get() = plus(File.Video.Local.uri);

/**
 * A prism composed with a lens can only yield an optional, because the prism may not match S. In
 * that case reading finds nothing and setting returns S unchanged.
 */
val <S> PPrism<S, S, File.Video.Local, File.Video.Local>.uri: POptional<S, S, Uri, Uri>
    inline get() = plus(File.Video.Local.uri);

/**
 * An iso always converts both ways without loss, so an iso composed with a lens stays a total
 * lens.
 */
val <S> PIso<S, S, File.Video.Local, File.Video.Local>.uri: PLens<S, S, Uri, Uri>
    inline get() = plus(File.Video.Local.uri);

/**
 * Stays a PEvery, focusing the uri inside each element the outer optic visits.
 */
val <S> PEvery<S, S, File.Video.Local, File.Video.Local>.uri: PEvery<S, S, Uri, Uri>
    inline get() = plus(File.Video.Local.uri);

@Suppress(
    "RedundantSemicolon",
    "LocalVariableName",
    "PropertyName",
    "PrivatePropertyName",
    "RemoveToStringCallFromStringConcatenation",
    "RemoveCurlyBracesFromTemplate",
    "RedundantNames"
)
/**
 * Setting 7000 on Local(u, 5000, 1024, "clip") gives Local(u, 7000, 1024, "clip"), and the
 * original instance keeps 5000.
 */
val File.Video.Local.Companion.duration: PLens<File.Video.Local, File.Video.Local, Long, Long>
    inline get() =
        PLens({ local -> local.duration }, { local, value -> local.copy(duration = value) });

val <S> PLens<S, S, File.Video.Local, File.Video.Local>.duration: PLens<S, S, Long, Long>
    inline get() = plus(File.Video.Local.duration);

val <S> POptional<S, S, File.Video.Local, File.Video.Local>.duration: POptional<S, S, Long, Long>
    inline get() = plus(File.Video.Local.duration);

val <S> PSetter<S, S, File.Video.Local, File.Video.Local>.duration: PSetter<S, S, Long, Long>
    inline get() = plus(File.Video.Local.duration);

val <S> Fold<S, File.Video.Local>.duration: Fold<S, Long>
    inline get() = plus(File.Video.Local.duration);

val <S> Getter<S, File.Video.Local>.duration: Getter<S, Long>
    inline get() = plus(File.Video.Local.duration);

val <S> PTraversal<S, S, File.Video.Local, File.Video.Local>.duration: PTraversal<S, S, Long, Long>
    inline get() = plus(File.Video.Local.duration);

val <S> PPrism<S, S, File.Video.Local, File.Video.Local>.duration: POptional<S, S, Long, Long>
    inline get() = plus(File.Video.Local.duration);

val <S> PIso<S, S, File.Video.Local, File.Video.Local>.duration: PLens<S, S, Long, Long>
    inline get() = plus(File.Video.Local.duration);

val <S> PEvery<S, S, File.Video.Local, File.Video.Local>.duration: PEvery<S, S, Long, Long>
    inline get() = plus(File.Video.Local.duration);

@Suppress(
    "RedundantSemicolon",
    "LocalVariableName",
    "PropertyName",
    "PrivatePropertyName",
    "RemoveToStringCallFromStringConcatenation",
    "RemoveCurlyBracesFromTemplate",
    "RedundantNames"
)
/**
 * Duration and size are both Long, so their lenses have identical types, and the compiler will not
 * catch one used in place of the other.
 */
val File.Video.Local.Companion.size: PLens<File.Video.Local, File.Video.Local, Long, Long>
    inline get() =
        PLens({ local -> local.size }, { local, value -> local.copy(size = value) });

val <S> PLens<S, S, File.Video.Local, File.Video.Local>.size: PLens<S, S, Long, Long>
    inline get() = plus(File.Video.Local.size);

val <S> POptional<S, S, File.Video.Local, File.Video.Local>.size: POptional<S, S, Long, Long>
    inline get() = plus(File.Video.Local.size);

val <S> PSetter<S, S, File.Video.Local, File.Video.Local>.size: PSetter<S, S, Long, Long>
    inline get() = plus(File.Video.Local.size);

val <S> Fold<S, File.Video.Local>.size: Fold<S, Long>
    inline get() = plus(File.Video.Local.size);

val <S> Getter<S, File.Video.Local>.size: Getter<S, Long>
    inline get() = plus(File.Video.Local.size);

val <S> PTraversal<S, S, File.Video.Local, File.Video.Local>.size: PTraversal<S, S, Long, Long>
    inline get() = plus(File.Video.Local.size);

val <S> PPrism<S, S, File.Video.Local, File.Video.Local>.size: POptional<S, S, Long, Long>
    inline get() = plus(File.Video.Local.size);

val <S> PIso<S, S, File.Video.Local, File.Video.Local>.size: PLens<S, S, Long, Long>
    inline get() = plus(File.Video.Local.size);

val <S> PEvery<S, S, File.Video.Local, File.Video.Local>.size: PEvery<S, S, Long, Long>
    inline get() = plus(File.Video.Local.size);

@Suppress(
    "RedundantSemicolon",
    "LocalVariableName",
    "PropertyName",
    "PrivatePropertyName",
    "RemoveToStringCallFromStringConcatenation",
    "RemoveCurlyBracesFromTemplate",
    "RedundantNames"
)
/**
 * The setter stores any String exactly as given, with no check on its content.
 */
val File.Video.Local.Companion.name: PLens<File.Video.Local, File.Video.Local, String, String>
    inline get() =
        PLens({ local -> local.name }, { local, value -> local.copy(name = value) });

val <S> PLens<S, S, File.Video.Local, File.Video.Local>.name: PLens<S, S, String, String>
    inline get() = plus(File.Video.Local.name);

val <S> POptional<S, S, File.Video.Local, File.Video.Local>.name: POptional<S, S, String, String>
    inline get() = plus(File.Video.Local.name);

val <S> PSetter<S, S, File.Video.Local, File.Video.Local>.name: PSetter<S, S, String, String>
    inline get() = plus(File.Video.Local.name);

val <S> Fold<S, File.Video.Local>.name: Fold<S, String>
    inline get() = plus(File.Video.Local.name);

val <S> Getter<S, File.Video.Local>.name: Getter<S, String>
    inline get() = plus(File.Video.Local.name);

val <S> PTraversal<S, S, File.Video.Local, File.Video.Local>.name: PTraversal<S, S, String, String>
    inline get() = plus(File.Video.Local.name);

val <S> PPrism<S, S, File.Video.Local, File.Video.Local>.name: POptional<S, S, String, String>
    inline get() = plus(File.Video.Local.name);

val <S> PIso<S, S, File.Video.Local, File.Video.Local>.name: PLens<S, S, String, String>
    inline get() = plus(File.Video.Local.name);

val <S> PEvery<S, S, File.Video.Local, File.Video.Local>.name: PEvery<S, S, String, String>
    inline get() = plus(File.Video.Local.name);

/**
 * Turns a File.Video.Local into its four fields and back, which lets code work on all fields at
 * once as a tuple.
 */
val File.Video.Local.Companion.iso:
        PIso<File.Video.Local, File.Video.Local,
            Tuple4<Uri, Long, Long, String>,
            Tuple4<Uri, Long, Long, String>>
    /**
     * The reverse direction destructures the Tuple4 by position and passes the values positionally
     * to the constructor. Its order must therefore match the constructor's parameters, so that
     * converting there and back returns an equal value.
     */
    inline get() = PIso(
        {
            // The order is uri, duration, size, name. Swapping the two Long slots would still
            // compile but would exchange duration and size.
            Tuple4(
                it.uri,
                it.duration,
                it.size,
                it.name
            )
        },
        { (uri, duration, size, name) ->
            File.Video.Local(uri, duration, size, name)
        }
    )
