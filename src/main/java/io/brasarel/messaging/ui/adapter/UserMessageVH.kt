/*
 * Base holder for user-authored messages. Its final bind sets up the parts every message shares:
 * the timestamp, which is hidden and toggled by a tap, the reactions, and a long-click event
 * carrying the last touch position. It then passes the typed content to the subclass's
 * bind(message, content). The adapter calls setState after bind to show or hide the name and
 * avatar.
 */
package io.brasarel.messaging.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import io.kit.base.DateUtil
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.bind
import io.brasarel.messaging.ui.databinding.MsgReactionsBinding
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent

/**
 * C must match the content type of the messages the adapter routes to this holder, because bind
 * casts the content to C without checking.
 */
abstract class UserMessageVH<C : MessageContent, VB : ViewBinding>(
    binding: VB,
) : MessageVH<Item.Message, VB>(binding) {

    abstract val publishedAt: TextView
    abstract val reactions: MsgReactionsBinding
    abstract fun setState(showName: Boolean, showAvatar: Boolean)

    @SuppressLint("ClickableViewAccessibility")
    final override fun bind(item: Item.Message) {
        @Suppress("UNCHECKED_CAST")
        bind(item, item.content as C)
        // The timestamp is reset to hidden on every bind because holders are recycled. Otherwise a
        // timestamp left visible on a previous item would carry over.
        publishedAt.visibility = View.GONE
        publishedAt.text = DateUtil.format(item.createdAt, "HH:mm")
        itemView.setOnClickListener{
            publishedAt.visibility = if (publishedAt.isVisible.not()) View.VISIBLE else View.GONE
        }
        reactions.bind(item.reactions)
        // x and y are captured per bind. The touch listener stores the latest touch point on the
        // root, and the long-click listener reads it.
        var x = 0
        var y = 0
        binding.root.setOnTouchListener { _, motionEvent ->
            x = motionEvent.x.toInt()
            y = motionEvent.y.toInt()
            false  // return false to allow other listeners to handle touch event
        }
        binding.root.setOnLongClickListener {
            click(
                ClickEvent.LongClick(
                    view = binding.root,
                    messageId = item.id,
                    outgoing = item.self,
                    positionX = x,
                    positionY = y,
                )
            )
            // Returning true marks the long press as handled, so Android does not also perform a
            // click on that view.
            true
        }
    }

    abstract fun bind(message: Item.Message, content: C)
}
