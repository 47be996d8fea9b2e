/*
 * Builds Arrow optics for File.Pdf.Local. Companion lenses read or replace its uri, size or name,
 * and an iso converts it to and from a Triple in the order uri, size, name. Extension properties
 * let any optic that already focuses on a File.Pdf.Local go one step further into a field by
 * appending the matching companion lens with `+`. The result type follows the weaker optic: a
 * prism gives an optional, while a getter or fold stays read-only. Every access to a property
 * builds a new optic object.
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

// ------ Optics for Pdf.Local

val File.Pdf.Local.Companion.iso get() = PIso<File.Pdf.Local, File.Pdf.Local, Triple<Uri, Long, String>, Triple<Uri, Long, String>>(
    get = { Triple(it.uri, it.size, it.name) },
    reverseGet = { File.Pdf.Local(it.first, it.second, it.third) }
)

/**
 * The setter copies the source and changes only uri, so setting u2 on (u1, 10, "a.pdf") gives (u2,
 * 10, "a.pdf").
 */
val File.Pdf.Local.Companion.uri get() = PLens<File.Pdf.Local, File.Pdf.Local, Uri, Uri>(
    get = { it.uri },
    set = { source: File.Pdf.Local, target: Uri -> source.copy(uri = target) }
)

/**
 * No range check is made here, so a zero or negative size is stored as given.
 */
val File.Pdf.Local.Companion.size get() = PLens<File.Pdf.Local, File.Pdf.Local, Long, Long>(
    get = { it.size },
    set = { source: File.Pdf.Local, target: Long -> source.copy(size = target) }
)

/**
 * Any string, including an empty one, is accepted as the new name.
 */
val File.Pdf.Local.Companion.name get() = PLens<File.Pdf.Local, File.Pdf.Local, String, String>(
    get = { it.name },
    set = { source: File.Pdf.Local, target: String -> source.copy(name = target) }
)

/**
 * Composing through an iso still gives a lens, because the iso always yields exactly one
 * File.Pdf.Local.
 */
public val <S> PIso<S, S, File.Pdf.Local, File.Pdf.Local>.uri: PLens<S, S, Uri, Uri>
  get() = this + File.Pdf.Local.uri

public val <S> PIso<S, S, File.Pdf.Local, File.Pdf.Local>.size: PLens<S, S, Long, Long>
  get() = this + File.Pdf.Local.size

public val <S> PIso<S, S, File.Pdf.Local, File.Pdf.Local>.name: PLens<S, S, String, String>
  get() = this + File.Pdf.Local.name

/**
 * Reading goes through the outer lens and then the field. Writing rebuilds the inner value with
 * copy and stores it back through the outer lens.
 */
public val <S> PLens<S, S, File.Pdf.Local, File.Pdf.Local>.uri: PLens<S, S, Uri, Uri>
  get() = this + File.Pdf.Local.uri

public val <S> PLens<S, S, File.Pdf.Local, File.Pdf.Local>.size: PLens<S, S, Long, Long>
  get() = this + File.Pdf.Local.size

public val <S> PLens<S, S, File.Pdf.Local, File.Pdf.Local>.name: PLens<S, S, String, String>
  get() = this + File.Pdf.Local.name

/**
 * When the outer optional has no target, reading gives nothing and setting returns the source
 * unchanged.
 */
public val <S> POptional<S, S, File.Pdf.Local, File.Pdf.Local>.uri: POptional<S, S, Uri, Uri>
  get() = this + File.Pdf.Local.uri

public val <S> POptional<S, S, File.Pdf.Local, File.Pdf.Local>.size: POptional<S, S, Long, Long>
  get() = this + File.Pdf.Local.size

public val <S> POptional<S, S, File.Pdf.Local, File.Pdf.Local>.name: POptional<S, S, String, String>
  get() = this + File.Pdf.Local.name

/**
 * Only modification is possible here, since a setter cannot read the field.
 */
public val <S> PSetter<S, S, File.Pdf.Local, File.Pdf.Local>.uri: PSetter<S, S, Uri, Uri>
  get() = this + File.Pdf.Local.uri

public val <S> PSetter<S, S, File.Pdf.Local, File.Pdf.Local>.size: PSetter<S, S, Long, Long>
  get() = this + File.Pdf.Local.size

public val <S> PSetter<S, S, File.Pdf.Local, File.Pdf.Local>.name: PSetter<S, S, String, String>
  get() = this + File.Pdf.Local.name

/**
 * Read-only: the field is read from the single File.Pdf.Local the getter yields.
 */
public val <S> Getter<S, File.Pdf.Local>.uri: Getter<S, Uri>
  get() = this + File.Pdf.Local.uri

public val <S> Getter<S, File.Pdf.Local>.size: Getter<S, Long>
  get() = this + File.Pdf.Local.size

public val <S> Getter<S, File.Pdf.Local>.name: Getter<S, String>
  get() = this + File.Pdf.Local.name

/**
 * Collects the field from each File.Pdf.Local the fold reaches, which may be none.
 */
public val <S> Fold<S, File.Pdf.Local>.uri: Fold<S, Uri>
  get() = this + File.Pdf.Local.uri

public val <S> Fold<S, File.Pdf.Local>.size: Fold<S, Long>
  get() = this + File.Pdf.Local.size

public val <S> Fold<S, File.Pdf.Local>.name: Fold<S, String>
  get() = this + File.Pdf.Local.name

public val <S> PEvery<S, S, File.Pdf.Local, File.Pdf.Local>.uri: PEvery<S, S, Uri, Uri>
  get() = this + File.Pdf.Local.uri

public val <S> PEvery<S, S, File.Pdf.Local, File.Pdf.Local>.size: PEvery<S, S, Long, Long>
  get() = this + File.Pdf.Local.size

public val <S> PEvery<S, S, File.Pdf.Local, File.Pdf.Local>.name: PEvery<S, S, String, String>
  get() = this + File.Pdf.Local.name

/**
 * Gives an optional rather than a lens, because the prism may not match the source, and a write
 * then leaves the source unchanged.
 */
public val <S> PPrism<S, S, File.Pdf.Local, File.Pdf.Local>.uri: POptional<S, S, Uri, Uri>
  get() = this + File.Pdf.Local.uri

public val <S> PPrism<S, S, File.Pdf.Local, File.Pdf.Local>.size: POptional<S, S, Long, Long>
  get() = this + File.Pdf.Local.size

public val <S> PPrism<S, S, File.Pdf.Local, File.Pdf.Local>.name: POptional<S, S, String, String>
  get() = this + File.Pdf.Local.name

/**
 * Setting through the traversal writes the same value into every focused File.Pdf.Local.
 */
public val <S> PTraversal<S, S, File.Pdf.Local, File.Pdf.Local>.uri: PTraversal<S, S, Uri, Uri>
  get() = this + File.Pdf.Local.uri

public val <S> PTraversal<S, S, File.Pdf.Local, File.Pdf.Local>.size: PTraversal<S, S, Long, Long>
  get() = this + File.Pdf.Local.size

public val <S> PTraversal<S, S, File.Pdf.Local, File.Pdf.Local>.name: PTraversal<S, S, String, String>
  get() = this + File.Pdf.Local.name
