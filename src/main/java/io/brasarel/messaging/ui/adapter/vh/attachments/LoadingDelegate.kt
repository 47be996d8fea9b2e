/*
 * Shows the loading placeholder for an attachment: the layout is inflated into the container once,
 * its root is clipped to its outline, and bind reads nothing from the content.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.databinding.MsgAttachmentLoadingBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent

class LoadingDelegate(
  container: ViewGroup,
) : AttachmentDelegate<MessageContent.Loading>(container) {
  private val binding = MsgAttachmentLoadingBinding.inflate(container.li, container, true)

  init {
    binding.root.clipChildren = true
    binding.root.clipToOutline = true
  }

  override fun bind(content: MessageContent.Loading) {
  }
}
