/*
 * Builds Arrow optics for the four properties of Image.Embedded: a lens per property, an iso to
 * and from a four-element tuple, and extension properties that append those lenses to any optic
 * already focused on an Image.Embedded. Lenses read a property directly and write through copy
 * with only that property replaced, so callers get a new Image.Embedded while the input stays
 * unchanged. The extensions turn a path like outerLens.width into one chain, and Arrow's
 * composition rules decide the resulting optic kind. Each getter builds a fresh optic on every
 * access.
 */
@file:JvmName("Image_Embedded__OpticsKt")

package io.brasarel.editor.api

import android.graphics.Bitmap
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
 * Set returns embedded.copy(uri = value) with width, height and bitmap carried over, so a get
 * right after a set yields the value just set.
 */
val Image.Embedded.Companion.uri: PLens<Image.Embedded, Image.Embedded, Uri, Uri>
    get() = PLens(
        { embedded: Image.Embedded -> embedded.uri },
        { embedded: Image.Embedded, value: Uri -> embedded.copy(uri = value) }
    )

/**
 * Example: setting 200 on an image of width 100 and height 50 gives width 200 and height still 50;
 * nothing checks the range, so zero or negative values pass through.
 */
val Image.Embedded.Companion.width: PLens<Image.Embedded, Image.Embedded, Int, Int>
    get() = PLens(
        { embedded: Image.Embedded -> embedded.width },
        { embedded: Image.Embedded, value: Int -> embedded.copy(width = value) }
    )

val Image.Embedded.Companion.height: PLens<Image.Embedded, Image.Embedded, Int, Int>
    get() = PLens(
        { embedded: Image.Embedded -> embedded.height },
        { embedded: Image.Embedded, value: Int -> embedded.copy(height = value) }
    )

val Image.Embedded.Companion.bitmap: PLens<Image.Embedded, Image.Embedded, Bitmap, Bitmap>
    get() = PLens(
        { embedded: Image.Embedded -> embedded.bitmap },
        { embedded: Image.Embedded, value: Bitmap -> embedded.copy(bitmap = value) }
    )

/**
 * The tuple order is uri, width, height, bitmap, and the reverse direction passes the elements to
 * the constructor by position, so that order must match the constructor's parameters; width and
 * height share the Int type, so a swap there would still compile but break the round trip.
 */
val Image.Embedded.Companion.iso: PIso<Image.Embedded, Image.Embedded, Tuple4<Uri, Int, Int, Bitmap>, Tuple4<Uri, Int, Int, Bitmap>>
  get() = PIso(
    { embedded: Image.Embedded ->
      Tuple4(embedded.uri, embedded.width, embedded.height, embedded.bitmap)
    },
    { tuple: Tuple4<Uri, Int, Int, Bitmap> ->
      Image.Embedded(tuple.first, tuple.second, tuple.third, tuple.fourth)
    }
  )

/**
 * An iso plus a lens gives only a lens, because the whole S cannot be rebuilt from one property.
 */
val <S> PIso<S, S, Image.Embedded, Image.Embedded>.uri: PLens<S, S, Uri, Uri>
  get() = this + Image.Embedded.uri

val <S> PIso<S, S, Image.Embedded, Image.Embedded>.width: PLens<S, S, Int, Int>
  get() = this + Image.Embedded.width

val <S> PIso<S, S, Image.Embedded, Image.Embedded>.height: PLens<S, S, Int, Int>
  get() = this + Image.Embedded.height

val <S> PIso<S, S, Image.Embedded, Image.Embedded>.bitmap: PLens<S, S, Bitmap, Bitmap>
  get() = this + Image.Embedded.bitmap

val <S> PLens<S, S, Image.Embedded, Image.Embedded>.uri: PLens<S, S, Uri, Uri>
  get() = this + Image.Embedded.uri

val <S> PLens<S, S, Image.Embedded, Image.Embedded>.width: PLens<S, S, Int, Int>
  get() = this + Image.Embedded.width

val <S> PLens<S, S, Image.Embedded, Image.Embedded>.height: PLens<S, S, Int, Int>
  get() = this + Image.Embedded.height

val <S> PLens<S, S, Image.Embedded, Image.Embedded>.bitmap: PLens<S, S, Bitmap, Bitmap>
  get() = this + Image.Embedded.bitmap

/**
 * If the outer optional finds no Image.Embedded, reading gives no value and setting returns S
 * unchanged.
 */
val <S> POptional<S, S, Image.Embedded, Image.Embedded>.uri: POptional<S, S, Uri, Uri>
  get() = this + Image.Embedded.uri

val <S> POptional<S, S, Image.Embedded, Image.Embedded>.width: POptional<S, S, Int, Int>
  get() = this + Image.Embedded.width

val <S> POptional<S, S, Image.Embedded, Image.Embedded>.height: POptional<S, S, Int, Int>
  get() = this + Image.Embedded.height

val <S> POptional<S, S, Image.Embedded, Image.Embedded>.bitmap: POptional<S, S, Bitmap, Bitmap>
  get() = this + Image.Embedded.bitmap

/**
 * A prism plus a lens gives an optional: when the prism's case does not match S, the property is
 * absent and a set leaves S as it was.
 */
val <S> PPrism<S, S, Image.Embedded, Image.Embedded>.uri: POptional<S, S, Uri, Uri>
  get() = this + Image.Embedded.uri

val <S> PPrism<S, S, Image.Embedded, Image.Embedded>.width: POptional<S, S, Int, Int>
  get() = this + Image.Embedded.width

val <S> PPrism<S, S, Image.Embedded, Image.Embedded>.height: POptional<S, S, Int, Int>
  get() = this + Image.Embedded.height

val <S> PPrism<S, S, Image.Embedded, Image.Embedded>.bitmap: POptional<S, S, Bitmap, Bitmap>
  get() = this + Image.Embedded.bitmap

/**
 * Read-only: extracts the property from whatever Image.Embedded the getter yields, with no way to
 * write back.
 */
val <S> Getter<S, Image.Embedded>.uri: Getter<S, Uri>
  get() = this + Image.Embedded.uri

val <S> Getter<S, Image.Embedded>.width: Getter<S, Int>
  get() = this + Image.Embedded.width

val <S> Getter<S, Image.Embedded>.height: Getter<S, Int>
  get() = this + Image.Embedded.height

val <S> Getter<S, Image.Embedded>.bitmap: Getter<S, Bitmap>
  get() = this + Image.Embedded.bitmap

val <S> PSetter<S, S, Image.Embedded, Image.Embedded>.uri: PSetter<S, S, Uri, Uri>
  get() = this + Image.Embedded.uri

val <S> PSetter<S, S, Image.Embedded, Image.Embedded>.width: PSetter<S, S, Int, Int>
  get() = this + Image.Embedded.width

val <S> PSetter<S, S, Image.Embedded, Image.Embedded>.height: PSetter<S, S, Int, Int>
  get() = this + Image.Embedded.height

val <S> PSetter<S, S, Image.Embedded, Image.Embedded>.bitmap: PSetter<S, S, Bitmap, Bitmap>
  get() = this + Image.Embedded.bitmap

/**
 * Modify runs on each focused image independently; doubling width over images of widths 10 and 30
 * gives 20 and 60.
 */
val <S> PTraversal<S, S, Image.Embedded, Image.Embedded>.uri: PTraversal<S, S, Uri, Uri>
  get() = this + Image.Embedded.uri

val <S> PTraversal<S, S, Image.Embedded, Image.Embedded>.width: PTraversal<S, S, Int, Int>
  get() = this + Image.Embedded.width

val <S> PTraversal<S, S, Image.Embedded, Image.Embedded>.height: PTraversal<S, S, Int, Int>
  get() = this + Image.Embedded.height

val <S> PTraversal<S, S, Image.Embedded, Image.Embedded>.bitmap: PTraversal<S, S, Bitmap, Bitmap>
  get() = this + Image.Embedded.bitmap

/**
 * Collects the property from every focused image, so a source with no images yields no values.
 */
val <S> Fold<S, Image.Embedded>.uri: Fold<S, Uri>
  get() = this + Image.Embedded.uri

val <S> Fold<S, Image.Embedded>.width: Fold<S, Int>
  get() = this + Image.Embedded.width

val <S> Fold<S, Image.Embedded>.height: Fold<S, Int>
  get() = this + Image.Embedded.height

val <S> Fold<S, Image.Embedded>.bitmap: Fold<S, Bitmap>
  get() = this + Image.Embedded.bitmap

val <S> PEvery<S, S, Image.Embedded, Image.Embedded>.uri: PEvery<S, S, Uri, Uri>
  get() = this + Image.Embedded.uri

val <S> PEvery<S, S, Image.Embedded, Image.Embedded>.width: PEvery<S, S, Int, Int>
  get() = this + Image.Embedded.width

val <S> PEvery<S, S, Image.Embedded, Image.Embedded>.height: PEvery<S, S, Int, Int>
  get() = this + Image.Embedded.height

val <S> PEvery<S, S, Image.Embedded, Image.Embedded>.bitmap: PEvery<S, S, Bitmap, Bitmap>
  get() = this + Image.Embedded.bitmap
