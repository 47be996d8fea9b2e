/*
 * View helpers for a media preview block: an icon for the media type, and an image shown blurred
 * behind itself with a page counter.
 */
package io.brasarel.app.ui.adapter.hstory

import android.annotation.SuppressLint
import android.util.Log

import androidx.core.view.isGone

import coil.load

import com.commit451.coiltransformations.BlurTransformation

import io.brasarel.app.databinding.BlockMediaPreviewBinding

fun BlockMediaPreviewBinding.setMediaType(type: MediaType) {
    when (type) {
        MediaType.Video -> this.mediaType.setImageResource(type.icon)
        MediaType.Audio -> this.mediaType.setImageResource(type.icon)
        MediaType.Pdf -> this.mediaType.setImageResource(type.icon)
        // Other clears the icon; any other value leaves whatever image the view already had.
        MediaType.Other -> this.mediaType.setImageDrawable(null)
        else -> Unit
    }
}

@SuppressLint("SetTextI18n")
fun BlockMediaPreviewBinding.setUrl(url: String?, placeholder: Int, imageCount: Int) {
    Log.d("BlockMediaPreview", "setUrl() called with: url = $url, placeholder = $placeholder, imageCount = $imageCount")
    background.load(url) {
        transformations(BlurTransformation(background.context, radius = 25f))
    }
    content.load(url) {
        error(placeholder)
    }
    // The counter always shows the first page, e.g. 1/3, and is hidden for counts of 1 or less.
    count.text = "1/$imageCount"
    count.isGone = imageCount <= 1
}
