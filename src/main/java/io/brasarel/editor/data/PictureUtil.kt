/*
 * Loads an image through Coil's shared image loader only to learn its intrinsic pixel size, then
 * pairs that size with the parsed URL in a Picture; a failed load gives null instead of an
 * exception.
 */
package io.brasarel.editor.data

import android.content.Context
import android.net.Uri
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import io.brasarel.editor.domain.models.Picture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PictureUtil {
    private suspend fun getImageSize(context: Context, imageUrl: String): Pair<Int?, Int?> =
        withContext(Dispatchers.IO) {
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .build()
            val result = Coil.imageLoader(context).execute(request)
            // ImageResult has only these two outcomes, so the when is exhaustive; any error
            // becomes a pair of nulls.
            return@withContext when (result) {
                is ErrorResult -> Pair(null, null)
                is SuccessResult -> Pair(
                    result.drawable.intrinsicWidth,
                    result.drawable.intrinsicHeight
                )
            }
        }

    suspend fun getPictureFromUrl(context: Context, url: String): Picture? {
        val (width, height) = getImageSize(context, url)
        if (width == null || height == null) {
            return null
        }
        return Picture(Uri.parse(url), width, height)
    }
}
