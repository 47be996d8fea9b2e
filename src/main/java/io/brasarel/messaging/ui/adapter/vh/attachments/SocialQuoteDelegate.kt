/*
 * Renders a quoted social post: a circle-cropped author avatar, the author's name, a handle line
 * built from the handle, source and posting date, the quote text and an optional picture. The
 * picture view is shown only when an image is present. Tapping anywhere on the card navigates to
 * the social attachment screen for this message's chat id and message id.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import coil.load
import coil.transform.CircleCropTransformation
import io.kit.base.DateUtil
import io.kit.base.extentions.formatString
import io.brasarel.messaging.ui.R
import io.brasarel.messaging.ui.adapter.vh.setRatio
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.databinding.MsgAttachmentSocialBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick
import io.brasarel.navigation.Deeplinks

class SocialQuoteDelegate(
  container: ViewGroup
) : AttachmentDelegate<MessageContent.SocialQuote>(container) {

  private val binding = MsgAttachmentSocialBinding.inflate(container.li, container, true)

  init {
    binding.root.clipChildren = true
    binding.root.clipToOutline = true
  }

  override fun bind(content: MessageContent.SocialQuote) = with(binding) {

    // quote author avatar
    msgQuoteAuthorAvatar.load(content.author.image) {
      // The avatar bitmap itself is cropped to a circle, so the round shape does not depend on how
      // the view clips.
      transformations(CircleCropTransformation())
      allowHardware(false)
    }
    msgQuoteAuthorName.text = content.author.name

    // A null source becomes an empty string, so the string resource always receives all three
    // arguments.
    msgQuoteAuthorHandle.text = root.context.formatString(
      R.string.quote_person_handle,
      content.author.handle,
      content.author.source ?: "",
      DateUtil.format(content.postedAt, "MMM d")
    )

    msgQuote.setText(content.quote, true)

    // image
    if (content.image != null) {
      msgImage.setRatio(content.image.width, content.image.height)
      msgImage.visibility = View.VISIBLE
      msgImage.load(content.image.url) {
        allowHardware(false)
      }
    } else {
      // The picture view is hidden when there is no image, so quotes without a picture take up no
      // space.
      msgImage.visibility = View.GONE
    }

    root.onClick {
      root.findNavController().navigate(
        Deeplinks.Attachments.Social(
          content.chatId,
          content.id
        )
      )
    }
  }
}
