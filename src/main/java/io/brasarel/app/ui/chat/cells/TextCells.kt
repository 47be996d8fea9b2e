/*
 * Builds the two list cells that render chat text messages: one for incoming and one for outgoing,
 * chosen only by the message's direction. Both cells call bindMessage for the text, the time and
 * the reaction strip. The incoming cell also calls bindAuthor for the avatar and name, and the
 * outgoing cell calls bindReadStatus for its state icon. A long press on either the bubble root or
 * the text view goes to the same callback, along with the view holder. userMessages hands both
 * cells to the adapter as one list.
 */
package io.brasarel.app.ui.chat.cells

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.LinkUtil
import io.kit.base.glide.loadCircleAvatar
import io.kit.uimessages.R
import io.kit.uimessages.utils.DateUtil
import io.kit.uimessages.utils.fromHtml
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeMessageSmilesBinding
import io.brasarel.app.databinding.LiMessageInTextBinding
import io.brasarel.app.databinding.LiMessageOutTextBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import java.util.Date

fun bindAuthor(
    avatar: ImageView,
    name: TextView,
    author: Member,
    show: Boolean,
    onClick: (Member) -> Unit
) {
    name.text = author.name
    // The name collapses with GONE, while the avatar below uses INVISIBLE. The avatar therefore
    // keeps its layout space when show is false.
    name.visibility = if (show) View.VISIBLE else View.GONE
    name.setOnClickListener { onClick(author) }

    avatar.loadCircleAvatar(author.name, author.avatar, true)
    avatar.visibility = if (show) View.VISIBLE else View.INVISIBLE
    avatar.setOnClickListener { onClick(author) }
}

fun bindMessage(
    rootView: View,
    textView: TextView,
    publishedView: TextView,
    reactionView: IncludeMessageSmilesBinding,
    text: String,
    published: Date,
    reactions: Message.Reactions
) {
    textView.text = text.fromHtml(false)
    // The check runs on the converted text, so HTML that renders to only whitespace still hides
    // the view.
    textView.visibility = if (textView.text.isBlank()) View.GONE else View.VISIBLE
    publishedView.text = DateUtil.format(published, "HH:mm")
    // The time is reset to hidden on every bind, so a recycled row never keeps a time that was
    // shown for another message.
    publishedView.visibility = View.GONE

    // Each tap on the root flips the time between shown and hidden.
    rootView.setOnClickListener {
        publishedView.visibility =
            if (publishedView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    LinkUtil.applyAll(textView)

    // Passing true selects the expanded strip, which shows numbers next to reactions counted above
    // one.
    reactionView.bind(
        reactions.like,
        reactions.love,
        reactions.haha,
        reactions.wow,
        reactions.sad,
        reactions.angry,
        true
    )
}

fun bindReadStatus(icon: ImageView, isSeen: Boolean) {
    // A seen message gets the seen icon; any other message gets the sent icon.
    icon.setImageResource(if (isSeen) R.drawable.messaging_state_seen else R.drawable.messaging_state_sent)
}

private fun inTextMessageCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit
): Cell<MessageCell> = cell(LiMessageInTextBinding::inflate) {
    // Text messages are split between the in and out cells by direction alone, so each matches
    // exactly one of them.
    on { it is MessageCell.Text && it.message.direction == Message.Direction.In }
    // state.showUser decides whether this message shows its author, so the adapter controls
    // grouping through the cell state.
    bind { vh, (message, state), _, _ ->
        bindAuthor(authorAvatar, authorName, message.author, state.showUser, onUserClick)
        bindMessage(
            root, text, published, reactions, message.text, message.created, message.reactions
        )
        root.setOnLongClickListener {
            onLongClick(vh, message)
            // Returning true consumes the long press, so the root's tap handler does not also
            // toggle the time.
            true
        }
        // The text view gets the same handler, so a long press on the text reaches the callback
        // too.
        text.setOnLongClickListener {
            onLongClick(vh, message)
            true
        }
    }
}

private fun outTextMessageCell(onLongClick: (RecyclerView.ViewHolder, Message) -> Unit): Cell<MessageCell> =
    cell(LiMessageOutTextBinding::inflate) {
        on { it is MessageCell.Text && it.message.direction == Message.Direction.Out }
        // Outgoing rows show no author, so the state part of the cell is ignored.
        bind { vh, (message, _), _, _ ->
            bindMessage(
                root, text, published, reactions, message.text, message.created, message.reactions
            )
            bindReadStatus(status, message.isSeen)

            root.setOnLongClickListener {
                onLongClick(vh, message)
                true
            }
            text.setOnLongClickListener {
                onLongClick(vh, message)
                true
            }
        }
    }

fun userMessages(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit
): List<Cell<MessageCell>> = listOf(
    inTextMessageCell(onUserClick, onLongClick),
    outTextMessageCell(onLongClick)
)
