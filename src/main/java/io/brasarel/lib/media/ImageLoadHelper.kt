/*
 * Loads a remote image through Coil's shared image loader and keeps only the latest URL and bitmap
 * in memory, returning that bitmap synchronously when the same URL is requested again.
 */
package io.brasarel.lib.media

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest

object ImageLoadHelper {

    private var lastUrl: String? = null
    private var lastBitmap: Bitmap? = null

    /**
     * On a cache hit this returns the bitmap without calling block; otherwise it enqueues an async
     * request, returns null, and passes the bitmap to block only on success.
     */
    fun load(context: Context, url: String?, block: (Bitmap) -> Unit): Bitmap? {
        if (url != null && lastUrl == url && lastBitmap != null) {
            return lastBitmap
        }

        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .listener(
                onCancel = {

                },
                onError = { _, _ ->

                },
                onStart = {

                },
                onSuccess = { _, result ->
                    lastUrl = url
                    val image = result.drawable.toBitmap()
                    lastBitmap = image
                    block(image)
                }
            )
            .build()
        imageLoader.enqueue(request)
        return null
    }
}
