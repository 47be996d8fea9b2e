/*
 * Renders the first page of a PDF at its page size onto a white bitmap and wraps it as an embedded
 * image, or returns null when no descriptor opens.
 */
package io.brasarel.editor.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import io.brasarel.editor.api.Image

fun teaserFromPdf(context: Context, uri: Uri): Image.Embedded? {
    return context.contentResolver.openFileDescriptor(uri, "r")?.use {
        val renderer = PdfRenderer(it)
        val page = renderer.openPage(0)
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        // Fills white so transparent page areas are not left transparent in the teaser.
        Canvas(bitmap).apply { drawColor(Color.WHITE) }

        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        renderer.close()

        Image.Embedded(width = page.width, height = page.height, bitmap = bitmap)
    }
}
