/*
 * Hands an image item's uri and the row's image view to MediaPicker.previewLoader.
 */
package io.brasarel.media_picker.adapter

import com.evtaza.media_picker.databinding.MpGalleryItemImageBinding
import io.brasarel.media_picker.IMedia
import io.brasarel.media_picker.MediaPicker

class ImageViewHolder(private val binding: MpGalleryItemImageBinding) :
    AbstractGalleryVH(binding.root) {
    override fun bind(item: IMedia) {
        // A non-image item throws ClassCastException here. After this cast, item is smart-cast, so
        // uri resolves.
        item as IMedia.Image
        MediaPicker.previewLoader(binding.image, item.uri)
    }
}
