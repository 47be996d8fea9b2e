/*
 * Binds a video row: the uri goes to MediaPicker.previewLoader and the duration is shown as
 * elapsed time.
 */
package io.brasarel.media_picker.adapter

import android.text.format.DateUtils
import com.evtaza.media_picker.databinding.MpGalleryItemVideoBinding
import io.brasarel.media_picker.IMedia
import io.brasarel.media_picker.MediaPicker

class VideoViewHolder(private val binding: MpGalleryItemVideoBinding) :
    AbstractGalleryVH(binding.root) {
    override fun bind(item: IMedia) {
        MediaPicker.previewLoader(binding.image, (item as IMedia.Video).uri)
        // Integer division drops the fraction, so 125999 becomes 125 seconds, which displays as
        // 02:05.
        binding.duration.text = DateUtils.formatElapsedTime(item.duration / 1000)
    }
}
