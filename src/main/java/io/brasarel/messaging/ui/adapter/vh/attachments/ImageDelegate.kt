/*
 * Renders an image message attachment by inflating its layout into the container and handing the
 * headline, body and read-more views to the long-text base class. On each bind it sizes and loads
 * the picture, sets its caption and attaches two navigation targets. Tapping the picture opens the
 * gallery viewer for this message's chat id and message id, and the read-more view opens the
 * gallery for the same pair.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import coil.imageLoader
import coil.load
import io.brasarel.messaging.ui.adapter.vh.setRatio
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.databinding.MsgAttachmentImageBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick
import io.brasarel.navigation.Deeplinks

internal class ImageDelegate(
  container: ViewGroup,
) : AbstractLongTextDelegate<MessageContent.Image>(container) {
  /**
   * Passing true attaches the inflated layout to the container when the delegate is constructed.
   */
  private val binding = MsgAttachmentImageBinding.inflate(container.li, container, true)

  init {
    binding.root.clipChildren = true
    // Children are clipped to the root's outline, so the loaded picture cannot draw past the
    // root's shape.
    binding.root.clipToOutline = true
  }

  override val headline: TextView = binding.msgHeadlie
  override val text: TextView = binding.msgText
  override val readMore: TextView = binding.msgReadMore

  override fun bind(content: MessageContent.Image) = with(binding) {
    // The base class binds its views first, then this method adds the image and its listeners.
    super.bind(content)

    // image
    val context = msgImage.context
    Log.d("COIL_KT", "VH ${context.imageLoader}")
    msgImage.setRatio(content.image.width, content.image.height)
    msgImage.load(content.image.url) {
      // Disabling hardware bitmaps keeps the decoded image in ordinary memory, where it can still
      // be read and drawn in software.
      allowHardware(false)
    }

    // caption
    msgCaption.setText(content.image.caption, true)

    // image click
    msgImage.onClick {
      root.findNavController().navigate(
        Deeplinks.Attachments.GalleryViewer(
          content.chatId,
          content.id,
          "",
          true
        )
      )
    }

    // see all
    readMore.onClick {
      root.findNavController().navigate(
        Deeplinks.Attachments.Gallery(
          content.chatId,
          content.id
        )
      )
    }

  }
}
