package io.brasarel.base.utils.image

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Size

class PlaceholderInterceptor(val context: Context) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val data = chain.request.data.toString()
        if(!data.startsWith("acronym://")){
            return chain.proceed(chain.request)
        }

        // Every occurrence of the prefix is removed, not only the leading one.
        val text = data.replace("acronym://", "")

        val size = chain.request.sizeResolver.size()
        val (width, height) = getWidthPx(size) to getHeightPx(size)

        val placeholderBitmap = userPlaceholder(width, height, text)

        // The context's resources set the drawable's target density.
        return SuccessResult(
            drawable = BitmapDrawable(context.resources, placeholderBitmap),
            request = chain.request,
            dataSource = DataSource.DISK
        )
    }

    /**
     * Undefined or non-positive sizes become 256, so Pixels(120) gives 120 and Undefined gives
     * 256.
     */
    private fun getHeightPx(size: Size) =
        (if(size.height is Dimension.Pixels) (size.height as Dimension.Pixels).px else 0).let {
            if(it > 0) it else 256
        }

    private fun getWidthPx(size: Size) =
        (if(size.width is Dimension.Pixels) (size.width as Dimension.Pixels).px else 0).let {
            if(it > 0) it else 256
        }
}
