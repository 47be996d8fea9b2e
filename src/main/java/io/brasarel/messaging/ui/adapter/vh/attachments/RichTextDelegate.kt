/*
 * Renders an article-style attachment with an optional picture, source, title and description. The
 * picture view is made visible and loaded only when the content carries an image, and it is hidden
 * otherwise. Tapping anywhere on the card shows a short toast and does not navigate.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import coil.load
import io.brasarel.messaging.ui.adapter.vh.setRatio
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.databinding.MsgAttachmentArticleBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick

class RichTextDelegate(
  container: ViewGroup,
) : AttachmentDelegate<MessageContent.RichText>(container) {
  private val binding = MsgAttachmentArticleBinding.inflate(container.li, container, true)

  init {
    binding.root.clipChildren = true
    binding.root.clipToOutline = true
  }

  override fun bind(content: MessageContent.RichText) = with(binding) {
    // image
    if (content.image != null) {
      msgImage.visibility = View.VISIBLE
      msgImage.setRatio(content.image.width, content.image.height)
      msgImage.load(content.image.url) {
        // Hardware bitmaps are turned off here, as they are in the other attachment delegates.
        allowHardware(false)
      }
    } else {
      // GONE removes the picture's space from the layout, so an article without an image leaves no
      // blank area.
      msgImage.visibility = View.GONE
    }
    msgSource.text = content.source
    msgTitle.text = content.title
    msgDescription.setText(content.description, true)

    root.onClick {
      Toast.makeText(root.context, "Not Available", Toast.LENGTH_SHORT).show()
    }
  }
}
