package io.brasarel.app.v2.utils

import android.widget.Toolbar

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import io.kit.base.views.MediaImage
import io.brasarel.app.v2.entities.Media
import io.brasarel.app.v2.entities.Ratio

fun MediaImage.loadImage(image: Media.Image) {
    loadImage(
        image.url,
        image.thumb,
        image.copyright.rightholder,
        image.size.ratio
    )
}

fun MediaImage.loadImage(
    image: String,
    thumb: String = "",
    copyright: String = "",
    ratio: Ratio? = null
) {
    val target = this@loadImage.image
    val context = target.context
    val loader = Coil.imageLoader(context)
    // The thumbnail wins when it is non-empty; the full url is used only when thumb is empty.
    val url = thumb.ifEmpty { image }
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(target)
        .build()
    loader.enqueue(request)
    setCopyright(copyright)
    // Builds a Ratio from the inverse of the given value; with no ratio the view ratio is 1.
    this.ratio = ratio?.let { Ratio(1f / it.value).value } ?: 1f
}

fun MediaImage.loadImage(image: Media.Video) {
    loadImage(
        image.url,
        image.thumb,
        image.copyright.rightholder,
        image.size.ratio
    )
}

fun MediaImage.loadImage(image: Media.Audio) {
    loadImage(
        image.url,
        image.thumb,
        image.copyright.rightholder,
        image.size.ratio
    )
}

fun Toolbar.loadImage(url: String?, thumb: String?) {
    val target = this@loadImage
    val context = target.context
    val request = ImageRequest.Builder(context)
        .data(url ?: thumb)
        .listener(object : ImageRequest.Listener {
            override fun onSuccess(
                request: ImageRequest,
                result: SuccessResult
            ) {
                navigationIcon = result.drawable
            }

            override fun onCancel(request: ImageRequest) {}

            // Errors, cancels and starts are ignored, so the navigation icon keeps its previous
            // drawable.
            override fun onError(
                request: ImageRequest,
                result: ErrorResult
            ) {
            }

            override fun onStart(request: ImageRequest) {}

        })
        .build()
    val loader = Coil.imageLoader(context)
    loader.enqueue(request)
}
