/*
 * Extracts the picture embedded in an audio file's metadata and decodes it into a Bitmap.
 */
package io.brasarel.app.utils.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

fun File.getAudioEmbeddedImage(context: Context): Bitmap? {
    val uri = Uri.fromFile(this)
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(context.applicationContext, uri)
        // Null when no picture is embedded or its bytes cannot be decoded.
        return retriever.embeddedPicture?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }
    } finally {
        retriever.release()
    }
}
