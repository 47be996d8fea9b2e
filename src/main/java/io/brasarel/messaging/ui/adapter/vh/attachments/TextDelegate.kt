package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.models.MessageContent

/**
 * A plain text message has no attachment: the holder shows the text, the container stays empty.
 */
internal class TextDelegate(container: ViewGroup) : AttachmentDelegate<MessageContent.Text>(container) {
    override fun bind(content: MessageContent.Text) {
    }
}
