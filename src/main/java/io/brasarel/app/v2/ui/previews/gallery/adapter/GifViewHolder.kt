/*
 * Loads the given URL into the row's gifImage view through Coil's shared image loader, and returns
 * the request's Disposable.
 */
package io.brasarel.app.v2.ui.previews.gallery.adapter

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest

import io.brasarel.app.databinding.ItemGalleryGifBinding

class GifViewHolder(private val binding: ItemGalleryGifBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun onBind(image: String): Disposable = with(binding.gifImage) {
        val  imageLoader = Coil.imageLoader(context)
        val imageRequest = ImageRequest.Builder(context)
            .data(image)
            .target(this)
            .build()
        imageLoader.enqueue(imageRequest)
    }
    
}
