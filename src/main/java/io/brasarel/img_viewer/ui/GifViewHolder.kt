/*
 * Shows an animated item by handing its URL to Coil's load extension on the image view.
 */
package io.brasarel.img_viewer.ui

import coil.load
import io.brasarel.img_viewer.ui.databinding.IvGifItemBinding
import iot.brasarel.img_viewer.api.ImageItem

class GifViewHolder(private val binding: IvGifItemBinding) : GalleryViewHolder(binding.root) {

    override fun bind(item: ImageItem) {
        binding.image.load(item.url)
    }
}
