/*
 * Loads an image with Coil, then shows it in a scalable view by reading Coil's disk-cached file
 * for that URL. It does not use the decoded result. The request has no target, so only the success
 * listener puts anything on screen.
 */
package io.brasarel.app.v2.ui.previews.gallery.adapter

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.disk.DiskCache
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.davemorrissey.labs.subscaleview.ImageSource

import io.brasarel.app.databinding.ItemGalleryImageBinding

class ImageViewHolder(internal val binding: ItemGalleryImageBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun onBind(image: String): Disposable {
        val imageLoader = Coil.imageLoader(itemView.context)
        val imageRequest = ImageRequest.Builder(itemView.context)
            .data(image)
            .listener(object : ImageRequest.Listener {
                override fun onCancel(request: ImageRequest) = Unit
                override fun onStart(request: ImageRequest) = Unit
                override fun onError(request: ImageRequest, result: ErrorResult) = Unit

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    val diskCache = imageLoader.diskCache

                    // The cache key is the raw image string, the same value passed to data(). The
                    // snapshot is null when the loader has no disk cache or holds no entry for
                    // that key, and in that case nothing is shown.
                    val snapshot: DiskCache.Snapshot? = diskCache?.openSnapshot(image)
                    val file = snapshot?.data?.toFile()
                    file?.let { binding.scalableImage.setImage(ImageSource.uri(it.absolutePath)) }
                    // Closed only after setImage has received the file path.
                    snapshot?.close()
                }
            })
            .build()
        return imageLoader.enqueue(imageRequest)
    }

}
