/*
 * Shows an outgoing message row: the outgoing layout is inflated into the parent, and the factory
 * builds an attachment delegate inside its attachment container. Delegate clicks go to this
 * holder's click. bind sets the HTML text with links applied, then the status icon, then the
 * delegate's content.
 */
package io.brasarel.messaging.ui.adapter.vh

import android.view.ViewGroup
import android.widget.TextView
import io.kit.base.LinkUtil
import io.brasarel.messaging.ui.R
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.onClick
import io.brasarel.messaging.ui.adapter.UserMessageVH
import io.brasarel.messaging.ui.adapter.vh.attachments.AttachmentDelegate
import io.brasarel.messaging.ui.databinding.MsgItemOutMessageBinding
import io.brasarel.messaging.ui.databinding.MsgReactionsBinding
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent

internal class OutTextMessageVH<T : MessageContent>(
    parent: ViewGroup,
    factory: (container: ViewGroup) -> AttachmentDelegate<T>
) : UserMessageVH<T, MsgItemOutMessageBinding>(
    MsgItemOutMessageBinding.inflate(parent.li, parent, false)
) {
    /**
     * Built once per holder, and its views live in attachmentContainer.
     */
    private val delegate: AttachmentDelegate<T> = factory(binding.attachmentContainer)

    init {
        // Forwards attachment clicks outward.
        delegate.click = { event -> click(event) }
    }

    override fun setState(showName: Boolean, showAvatar: Boolean) {

    }

    override val reactions: MsgReactionsBinding = binding.reactions
    override val publishedAt: TextView = binding.published

    override fun bind(message: Item.Message, content: T) {
        binding.text.setText(message.message?.fromHtml(), true)
        LinkUtil.applyAll(binding.text)
        binding.text.onClick {}

        // Seen messages get the received icon, and all others show sent.
        binding.msgStatus.setImageResource(if (message.isSeen)
            R.drawable.msg_status_received
        else
            R.drawable.msg_status_sent
        )

        delegate.bind(content)
    }
}
