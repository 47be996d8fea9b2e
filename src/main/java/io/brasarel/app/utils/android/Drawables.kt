package io.brasarel.app.utils.android

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * Draws the drawable [res] into a new bitmap of its intrinsic size (1x1 when it has none).
 */
fun getBitmapFromDrawable(context: Context, @DrawableRes res: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(context, res)
        ?: throw IllegalArgumentException("No drawable $res")
    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
    return drawable.toBitmap(width, height)
}
