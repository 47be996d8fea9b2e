/*
 * Shows images and videos in one list, picks a row type for each item and passes taps to the
 * callback. setData copies the given list over the old contents and redraws every row.
 * getItemViewType and onCreateViewHolder must agree on the two type codes.
 */
package io.brasarel.media_picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtaza.media_picker.databinding.MpGalleryItemImageBinding
import com.evtaza.media_picker.databinding.MpGalleryItemVideoBinding
import io.brasarel.media_picker.IMedia

class GalleryAdapter(val block: (IMedia) -> Unit) : RecyclerView.Adapter<AbstractGalleryVH>() {
    private val data = ArrayList<IMedia>()

    override fun getItemCount() = data.size

    /**
     * This when has no else branch, so it compiles only because Image and Video cover every IMedia
     * subtype.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is IMedia.Image -> TYPE_IMAGE
        is IMedia.Video -> TYPE_VIDEO
    }

    fun setData(data: List<IMedia>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AbstractGalleryVH, position: Int) {
        holder.bind(data[position])
        // The item is looked up when the tap happens, using the position captured at bind time.
        holder.itemView.setOnClickListener { block(data[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractGalleryVH {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_IMAGE -> ImageViewHolder(MpGalleryItemImageBinding.inflate(inflater, parent, false))
            TYPE_VIDEO -> VideoViewHolder(MpGalleryItemVideoBinding.inflate(inflater, parent, false))
            else -> error("Unknown view type")
        }
    }

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_VIDEO = 1
    }
}
