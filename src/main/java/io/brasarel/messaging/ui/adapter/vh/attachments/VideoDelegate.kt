/*
 * Renders a video attachment inside a message by inflating its layout into the given container,
 * showing a preview image scaled to the media's aspect ratio, and turning taps into navigation.
 * The headline, text and read-more views are handed to the long-text base class, whose bind runs
 * before the image is loaded. Tapping the image opens the video player with the video and thumb
 * urls. Tapping read-more opens the attachment screen for the message's chat and id.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import androidx.navigation.findNavController
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import io.brasarel.messaging.ui.adapter.vh.setRatio
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.databinding.MsgAttachmentVideoBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick
import io.brasarel.navigation.Deeplinks

internal class VideoDelegate(container: ViewGroup) :
    AbstractLongTextDelegate<MessageContent.Video>(container) {

    private val binding = MsgAttachmentVideoBinding.inflate(container.li, container, true)

    override val headline = binding.msgHeadlie
    override val text = binding.msgText
    override val readMore = binding.msgReadMore

    init {
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Video) = with(binding) {
        super.bind(content)
        val preview = content.video.preview
        // Preview values take priority over the video's own. Without a preview, the thumb url and
        // the video's width and height are used, so url may be null when the thumb is also
        // missing.
        val url = preview?.url ?: content.video.thumb
        val width = preview?.width ?: content.video.width
        val height = preview?.height ?: content.video.height
        msgImage.setRatio(width, height)
        val loader: ImageLoader = Coil.imageLoader(msgImage.context)
        val request = ImageRequest.Builder(msgImage.context).data(url).target(msgImage)
        request.allowHardware(false)
        loader.enqueue(request.build())

        msgCaption.setText(preview?.caption, hideIfEmpty = true)
        msgImage.onClick {
            root.findNavController().navigate(Deeplinks.VideoPlayer(
                content.video.url,
                content.video.thumb,
                -1L,
                -1L,
                -1L
            ))
        }

        readMore.onClick {
            root.findNavController().navigate(Deeplinks.Attachments.Video(
                chatId = content.chatId,
                postId = content.id
            ))
        }

    }
}
