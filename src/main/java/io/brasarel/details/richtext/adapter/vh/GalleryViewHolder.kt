/*
 * Shows a gallery block as a pager of images with a caption, a tab indicator and previous/next
 * buttons. bind stores the block in data and hands its images to the adapter. The page-change
 * callback and the image-tap callback both read data, so they act on the block that was bound
 * last. Tapping an image opens ImageViewer with all of the block's image URLs, starting at the
 * tapped index.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import io.brasarel.details.databinding.RtGalleryBinding
import io.brasarel.details.setHtml
import io.brasarel.sdk.domain.entity.RichText
import iot.brasarel.img_viewer.api.ImageViewer

internal class GalleryViewHolder(
    private val binding: RtGalleryBinding
) : RichTextBlockViewHolder<RichText.Block.Gallery>(binding.root) {
    companion object {
        fun create(parent: ViewGroup): GalleryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RtGalleryBinding.inflate(inflater, parent, false)
            return GalleryViewHolder(binding)
        }
    }

    /**
     * Stays null until the first bind; until then the tap callback does nothing and the page
     * callback finds no caption.
     */
    private var data: RichText.Block.Gallery? = null

    private val adapter = ImageAdapter { i ->
        data?.let {
            ImageViewer()
                .addImages(it.images.map { it.url })
                .setStartIndex(i)
                .navigate(itemView)
        }
    }

    init {
        binding.images.adapter = adapter
        // Swiping is turned off, so the page changes only through the prev and next buttons or
        // through code that sets currentItem.
        binding.images.isUserInputEnabled = false
        binding.images.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A null caption hides the caption view, so pages without a caption take up no
                // space for it.
                val caption = data?.images?.get(position)?.caption
                binding.caption.setHtml(caption)
                binding.caption.visibility = if (caption == null) View.GONE else View.VISIBLE
            }
        })

        // The mediator adds one indicator tab per page and keeps the selected tab in step with the
        // pager; the empty lambda leaves the tabs without text.
        TabLayoutMediator(binding.indicator, binding.images) { _, _ -> }.attach()

        binding.prev.setOnClickListener {
            // There is no bounds check here; ViewPager2 clamps currentItem to its item range, so
            // pressing prev on the first page stays on that page.
            binding.images.currentItem = binding.images.currentItem - 1
        }
        binding.next.setOnClickListener {
            binding.images.currentItem = binding.images.currentItem + 1
        }
    }

    override fun bind(item: RichText.Block.Gallery) {
        data = item
        adapter.submitData(item.images)
        // currentItem may still hold the page of a gallery bound earlier, so getOrNull avoids an
        // out-of-range read; e.g. page 3 with a two-image block gives no caption.
        binding.caption.setHtml(item.images.getOrNull(binding.images.currentItem)?.caption)
        binding.caption.visibility =
            if (item.images.getOrNull(binding.images.currentItem)?.caption == null) View.GONE else View.VISIBLE

        // With zero or one image there is nothing to page through, so the indicator and both
        // buttons are hidden.
        binding.indicator.visibility =
            if (item.images.size <= 1) View.GONE else View.VISIBLE
        binding.prev.visibility =
            if (item.images.size <= 1) View.GONE else View.VISIBLE
        binding.next.visibility =
            if (item.images.size <= 1) View.GONE else View.VISIBLE
    }
}
