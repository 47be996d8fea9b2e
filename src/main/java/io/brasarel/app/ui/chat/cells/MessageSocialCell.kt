/*
 * Builds the two list cells that show chat messages with a social post attachment: one for
 * incoming messages and one for outgoing ones. Each cell inflates its message layout and, at
 * creation, adds the social attachment layout as the container's first child. On bind, each cell
 * fills in the message text, time and reactions and passes the attachment to bindSocial. It also
 * sends long presses to the shared onLongClick callback.
 */
package io.brasarel.app.ui.chat.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentSocialBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

// The flag passed to onSocialClick is true when the quote image was clicked.
private fun bindSocial(
    root: View,
    container: ViewGroup,
    social: Post.Social,
    onSocialClick: (Post.Social, Boolean?) -> Unit,
) {
    // container[0] works only because create inflated the social layout into the container with
    // attachToRoot true, which makes it the first child.
    with(IncludeAttachmentSocialBinding.bind(container[0])) {
        AttachmentBinding.SocialBinding(this).bind(social)
        quoteImage.setOnClickListener { onSocialClick(social, true) }
        // Long presses on the attachment are passed to the message's outer root, so the root's own
        // listener handles them and onLongClick still gets the message.
        quoteImage.setOnLongClickListener { root.performLongClick() }
        // this.root is the attachment layout's root, not the outer root parameter.
        this.root.setOnClickListener { onSocialClick(social, false) }
        this.root.setOnLongClickListener { root.performLongClick() }
    }
}

private fun inMessageSocialCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onSocialClick: (Post.Social, Boolean?) -> Unit
): Cell<MessageCell> = cell<MessageCell, MessageCell.Attachment.Social, LiMessageInAttachmentBinding>(
    LiMessageInAttachmentBinding::inflate
) {
    // Matches only social attachments whose state is not outgoing.
    on { it is MessageCell.Attachment.Social && !it.state.isOutgoing }
    // The social attachment layout is the first child of the container.
    create {
        IncludeAttachmentSocialBinding.inflate(LayoutInflater.from(root.context), container, true)
    }
    // The cell model is destructured into message, social post and state, and state.showUser
    // decides whether the author is shown.
    bind { vh, (message, social, state), _, _ ->
        authorAvatar.bindAuthor(authorName, message.author, state.showUser, onUserClick)
        root.bindMessage(text, published, reactions, message.text, message.created, message.reactions)
        bindSocial(root, container, social, onSocialClick)
        // Returning true consumes the long press, and the text view gets the same handler so
        // pressing on the text also reports the message.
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

private fun outMessageSocialCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onSocialClick: (Post.Social, Boolean?) -> Unit
): Cell<MessageCell> = cell<MessageCell, MessageCell.Attachment.Social, LiMessageOutAttachmentBinding>(
    LiMessageOutAttachmentBinding::inflate
) {
    // This predicate checks only the attachment type and not isOutgoing, so it also matches
    // incoming social attachments.
    on { it is MessageCell.Attachment.Social }
    // The social attachment layout is the first child of the container.
    create {
        IncludeAttachmentSocialBinding.inflate(LayoutInflater.from(root.context), container, true)
    }
    bind { vh, (message, social), _, _ ->
        root.bindMessage(text, published, reactions, message.text, message.created, message.reactions)
        bindSocial(root, container, social, onSocialClick)
        // Only outgoing messages show read status, taken from message.isSeen.
        status.bindReadStatus(message.isSeen)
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

/**
 * The list holds the incoming cell first and the outgoing cell second, with all callbacks shared
 * between them.
 */
public fun messageSocialCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onSocialClick: (Post.Social, Boolean?) -> Unit
): List<Cell<MessageCell>> = listOf(
    inMessageSocialCell(onUserClick, onLongClick, onSocialClick),
    outMessageSocialCell(onLongClick, onSocialClick)
)
