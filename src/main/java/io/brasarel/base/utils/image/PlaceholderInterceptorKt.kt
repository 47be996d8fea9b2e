@file:JvmName("PlaceholderInterceptorKt")

package io.brasarel.base.utils.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

fun userPlaceholder(width: Int, height: Int, text: String): Bitmap {
    // Define the text paint with desired attributes
    val textPaint = Paint().apply {
        // Text is half the bitmap height, for example 128 for the 256 default.
        textSize = height / 2f
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }

    val paint = Paint().apply {
        color = Color.parseColor("#AAAAAA")
    }

    // Create a bitmap with the desired dimensions
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // Draw the text on the bitmap using a Canvas
    val canvas = Canvas(bitmap)

    // Clear the existing content from the bitmap to transparent
    canvas.drawColor(Color.TRANSPARENT)

    // Calculate the coordinates to draw the text in the center
    val x = (width / 2).toFloat()
    // Ascent is negative, so subtracting the mean of descent and ascent lowers the baseline until
    // the glyphs sit vertically centred.
    val y = (height / 2) - (textPaint.descent() + textPaint.ascent()) / 2

    // Grey circle behind the text
    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (minOf(width, height) / 2).toFloat(), paint)
    canvas.drawText(text, x, y, textPaint)

    return bitmap
}
