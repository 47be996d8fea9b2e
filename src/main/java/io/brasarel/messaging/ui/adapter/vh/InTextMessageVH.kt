/*
 * Shows an incoming user message. The constructor creates one attachment delegate from the
 * factory, using the binding's attachment container, and routes its clicks to click. bind fills
 * name, avatar, HTML text with links and the attachment content, and makes name and avatar taps
 * open that user's profile. setState hides the avatar while keeping its space, but collapses the
 * name.
 */
package io.brasarel.messaging.ui.adapter.vh

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.navigation.findNavController
import io.kit.base.LinkUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.adapter.UserMessageVH
import io.brasarel.messaging.ui.adapter.vh.attachments.AttachmentDelegate
import io.brasarel.messaging.ui.databinding.MsgItemInMessageBinding
import io.brasarel.messaging.ui.databinding.MsgReactionsBinding
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick
import io.brasarel.navigation.Deeplinks

class InTextMessageVH<T : MessageContent>(
        parent: ViewGroup,
        factory: (v: ViewGroup) -> AttachmentDelegate<T>
) : UserMessageVH<T, MsgItemInMessageBinding>(
        MsgItemInMessageBinding.inflate(parent.li, parent, false)
) {

    override val publishedAt: TextView = binding.published
    override val reactions: MsgReactionsBinding = binding.reactions
    /**
     * The factory runs once per holder, so the same delegate is rebound for every message this
     * recycled holder shows.
     */
    private val delegate = factory(binding.attachmentContainer)

    init {
        delegate.click = { click(it) }
    }

    override fun bind(message: Item.Message, content: T) = binding.run {
        userName.text = message.createdBy.name
        userAvatar.loadCircleAvatar(message.createdBy.name, message.createdBy.avatar)

        // The text view is hidden when the HTML yields null or blank text.
        text.setText(message.message?.fromHtml(), true)
        LinkUtil.applyAll(text)
        // no-op click handler on the message text
        text.onClick { }

        delegate.bind(content)

        // findNavController requires the item view to sit in a hierarchy with a NavController.
        val navToUser: (Long) -> Unit = {
            itemView.findNavController().navigate(Deeplinks.Users.Profile(it))
        }

        // The listeners are set again on each bind, so they capture the current message's creator
        // id rather than that of an earlier message shown in this holder.
        userName.setOnClickListener { navToUser(message.createdBy.id) }
        userAvatar.setOnClickListener { navToUser(message.createdBy.id) }
    }

    override fun setState(showName: Boolean, showAvatar: Boolean) {
        binding.userAvatar.isInvisible = !showAvatar
        binding.userName.isGone = !showName
    }
}
