/*
 * Custom FrameLayout that shows a comment attachment through Coil, with a play icon shown only for
 * videos. setAttachment applies the given ratio, then loads the thumbnail into the image view. For
 * images it chains a second request for the full uri once the thumbnail loads.
 */
package io.brasarel.app.v2.presentation.ui.comments.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import io.brasarel.app.databinding.ViewCommentAttachmentBinding
import io.brasarel.app.v2.utils.dimensionRatio

class CommentAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this view.
     */
    private val binding = ViewCommentAttachmentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.clipChildren = true
        // Children are clipped to the root's bounds and outline.
        binding.root.clipToOutline = true
    }

    fun setAttachment(
        thumb: String?,
        uri: String?,
        ratio: String,
        isVideo: Boolean
    ) {
        binding.play.isVisible = isVideo
        dimensionRatio(ratio)

        val context = binding.image.context
        // Videos load only the thumbnail and never fetch uri.
        if (isVideo) {
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(thumb)
                    .target(binding.image)
                    .build()
            )
            return
        }

        // Show the thumbnail first, then swap in the full image once it has loaded
        val imageRequest = ImageRequest.Builder(context)
            .data(thumb)
            .target(binding.image)
        imageRequest.listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) = Unit
            // The full image targets the same view and replaces the thumbnail. If the thumbnail
            // fails or is cancelled, the full image is never requested.
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(uri)
                        .target(binding.image)
                        .build()
                )
            }
            override fun onError(request: ImageRequest, result: ErrorResult) = Unit
            override fun onCancel(request: ImageRequest) = Unit
        })
        // The listener is attached before build so it belongs to the enqueued request.
        context.imageLoader.enqueue(imageRequest.build())
    }
}
