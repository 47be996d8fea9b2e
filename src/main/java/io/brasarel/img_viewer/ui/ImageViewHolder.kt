/*
 * Shows a still image in a subsampling view. bind enqueues a Coil request for the URL and ignores
 * the decoded result. On success it opens the loader's disk-cache snapshot for that URL and hands
 * the cached file's path to the view. The Disposable is kept between binds so a rebind can cancel
 * the earlier load.
 */
package io.brasarel.img_viewer.ui

import coil.imageLoader
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.davemorrissey.labs.subscaleview.ImageSource
import io.brasarel.img_viewer.ui.databinding.IvImageItemBinding
import iot.brasarel.img_viewer.api.ImageItem

class ImageViewHolder(private val binding: IvImageItemBinding) :
    GalleryViewHolder(binding.root) {
    private var disposable: Disposable? = null

    override fun bind(item: ImageItem) {
        // Cancelling the previous request stops a recycled holder's old load from replacing the
        // new item's image.
        disposable?.dispose()
        val loader = itemView.context.imageLoader
        val request = ImageRequest.Builder(itemView.context)
            .data(item.url)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {

                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Looked up with the URL as key. The snapshot is null when there is no disk
                    // cache or no entry, and then the view is left unchanged.
                    val cacheFile = loader.diskCache?.openSnapshot(item.url)
                    val file = cacheFile?.data?.toFile()

                    file?.let {
                        binding.image.setImage(ImageSource.uri(file.absolutePath))
                    }

                    // The snapshot is closed once the path has been passed on.
                    cacheFile?.close()
                }

            }).build()
        disposable = loader.enqueue(request)
    }

}
