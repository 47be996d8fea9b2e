/*
 * Shows gallery images in a RecyclerView, where each cell loads the same URL twice with Coil: once
 * blurred into a background view and once unblurred into the foreground image. submitData diffs
 * the incoming list against the adapter's own copy, swaps the copy, then dispatches the changes so
 * only affected rows are notified. A tap passes the row's current adapter position to the click
 * callback given to the constructor.
 */
package io.brasarel.details.richtext.adapter.vh

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.commit451.coiltransformations.BlurTransformation
import io.brasarel.details.databinding.RtGalleryItemBinding
import io.brasarel.sdk.domain.entity.RichText

class ImageAdapter(val click: (Int) -> Unit) :
    RecyclerView.Adapter<ImageAdapter.ImageVH>() {

    /**
     * The adapter's own copy of the shown items. Only submitData replaces it, and every count and
     * bind reads from it.
     */
    private val data = arrayListOf<RichText.Block.Gallery.Image>()

    override fun getItemCount(): Int = data.size

    fun submitData(items: List<RichText.Block.Gallery.Image>) {
        // The diff runs before data is cleared because the callback reads data as the old list.
        // Computing it afterwards would compare the new list with itself and report no change.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(object :
        DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return data.size
            }
            override fun getNewListSize(): Int {
                return items.size
            }
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Both checks use the same equality, so an item that differs from every old one is
                // seen as removed and inserted, never as changed in place.
                return data[oldItemPosition] == items[newItemPosition]
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == items[newItemPosition]
            }
        })

        data.clear()
        data.addAll(items)

        // Dispatch happens only after data holds the new items, so any bind triggered by these
        // notifications reads the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ImageVH, position: Int) {
        val item = data[position]

        holder.bind(item.url)

        holder.itemView.also {
            it.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after moves that don't rebind this holder. It can be
                // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
                click(holder.absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RtGalleryItemBinding.inflate(inflater, parent, false)

        return ImageVH(binding)
    }

    class ImageVH(private val binding: RtGalleryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String) {

            binding.background.apply {

                val imageLoader = Coil.imageLoader(this.context)
                val request = ImageRequest.Builder(this.context)
                    .data(url)
                    .target(this)
                    .apply {
                        // Only the background request carries the blur; the foreground request
                        // below loads the same URL untouched.
                        transformations(
                            BlurTransformation(
                                itemView.context,
                                25f
                            )
                        )
                    }
                    .build()
                imageLoader.enqueue(request)
            }

            binding.image.apply {
                val imageLoader = Coil.imageLoader(this.context)
                val request = ImageRequest.Builder(this.context)
                    .data(url)
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
            }

            Log.d("COIL_KT", "VH ${Coil.imageLoader(binding.image.context)}")
        }
    }
}
