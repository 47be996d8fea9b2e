/*
 * Backs the viewer pager with a list of ImageItems and picks a holder per item: URLs ending in
 * .gif get a GifViewHolder, all others an ImageViewHolder. submitData diffs the new list against
 * the current one, swaps the backing list, then dispatches the change notifications.
 * onBindViewHolder reads the same list.
 */
package io.brasarel.img_viewer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.img_viewer.ui.databinding.IvGifItemBinding
import io.brasarel.img_viewer.ui.databinding.IvImageItemBinding
import iot.brasarel.img_viewer.api.ImageItem

internal class ImageAdapter : RecyclerView.Adapter<GalleryViewHolder>() {

    private val data = ArrayList<ImageItem>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has only an else branch, so it acts as a plain if. The check is case-sensitive:
        // "a.GIF" maps to VIEW_TYPE_IMAGE.
        return when (val item = data[position]) {
            else -> if (item.url.endsWith(".gif")) VIEW_TYPE_GIF else VIEW_TYPE_IMAGE
        }
    }

    fun submitData(items: List<ImageItem>) {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return data.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            // Identity and contents both use equals, so an edited item shows up as a remove plus
            // an insert, not as a change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == items[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == items[newItemPosition]
            }
        })
        // The diff is calculated first because its callback reads the old data. The list must hold
        // the new items before dispatch, since binds triggered by the notifications read it.
        data.clear()
        data.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            VIEW_TYPE_GIF -> {
                return GifViewHolder(IvGifItemBinding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_IMAGE -> {
                return ImageViewHolder(IvImageItemBinding.inflate(inflater, parent, false))
            }
            else -> {
                return ImageViewHolder(IvImageItemBinding.inflate(inflater, parent, false))
            }
        }

    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(data[position])
    }

    companion object {
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_GIF = 1
    }
}
