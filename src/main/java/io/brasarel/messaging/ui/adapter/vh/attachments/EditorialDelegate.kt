/*
 * Editorial attachment: it reuses the long-text body logic from the base and adds a read-more tap
 * that opens the editorial screen for this chat and attachment id.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.onClick
import io.brasarel.messaging.ui.databinding.MsgAttachmentEditorialBinding
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.navigation.Deeplinks

internal class EditorialDelegate(
    container: ViewGroup
) : AbstractLongTextDelegate<MessageContent.Editorial>(container) {

    /**
     * Declared above the view overrides, because their initializers read binding in order.
     */
    private val binding = MsgAttachmentEditorialBinding.inflate(
        container.li, container, true
    )

    override val headline: TextView = binding.msgHeadlie
    override val text: TextView = binding.msgText
    override val readMore: TextView = binding.msgReadMore

    init {
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Editorial) {
        with(binding) {
            // Runs the shared headline and body binding, which also decides whether read-more is
            // visible.
            super.bind(content)

            // Set on every bind so the listener holds this content's ids.
            readMore.onClick {
                root.findNavController().navigate(
                    Deeplinks.Attachments.Editorial(content.chatId, content.id)
                )
            }
        }
    }
}
