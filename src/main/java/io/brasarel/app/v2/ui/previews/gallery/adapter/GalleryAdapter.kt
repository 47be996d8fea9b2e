/*
 * Shows a list of image URL strings in a RecyclerView, using one of two row layouts per item.
 * getItemViewType picks the GIF layout or the still-image layout from the string's ending,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder hands the
 * string at that position to the holder's onBind. Every holder created here is marked
 * non-recyclable.
 */
package io.brasarel.app.v2.ui.previews.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.ItemGalleryGifBinding
import io.brasarel.app.databinding.ItemGalleryImageBinding

class GalleryAdapter(private val images: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_GIF   = 1
    }

    override fun getItemCount(): Int = images.size

    override fun getItemViewType(position: Int): Int {
        val url = images[position]
        // The match is case-sensitive and needs no dot, so "a.gif" becomes TYPE_GIF while "a.GIF"
        // becomes TYPE_IMAGE.
        return if (url.endsWith("gif")) TYPE_GIF else TYPE_IMAGE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The Disposable returned by each onBind is not kept, and a holder of any other class gets
        // nothing bound.
        when (holder) {
            is ImageViewHolder -> holder.onBind(images[position])
            is GifViewHolder   -> holder.onBind(images[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_IMAGE -> ItemGalleryImageBinding.inflate(inflater, parent, false)
                .let { ImageViewHolder(it) }
                .apply { setIsRecyclable(false) }
            TYPE_GIF -> ItemGalleryGifBinding.inflate(inflater, parent, false)
                .let { GifViewHolder(it) }
                .apply { setIsRecyclable(false) }
            else -> error("Unknown view type")
        }
    }
}
