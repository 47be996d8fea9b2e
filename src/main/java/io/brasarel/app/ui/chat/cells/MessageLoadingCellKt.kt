/*
 * Builds the two list cells that show a message attachment still loading: one for incoming
 * messages and one for outgoing. Their predicates split Loading items on state.isOutgoing, so each
 * such item matches exactly one of them. Each cell inflates a placeholder into the bubble's
 * container at creation. On every bind, it fills in the text, time and reactions and sets the
 * long-press handlers. Only the incoming cell shows the author, and only the outgoing one shows
 * read status.
 */
package io.brasarel.app.ui.chat.cells

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentNoneBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message

private fun inCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
): Cell<MessageCell> = cell<MessageCell, MessageCell.Attachment.Loading, LiMessageInAttachmentBinding>(
    LiMessageInAttachmentBinding::inflate
) {
    // Incoming loading attachments only
    on { it is MessageCell.Attachment.Loading && !it.state.isOutgoing }

    create { root ->
        val binding = IncludeAttachmentNoneBinding.inflate(
            LayoutInflater.from(root.root.context),
            root.container,
            true,
        ).root

        // Clipping keeps the placeholder's content inside its outlined shape.
        binding.clipChildren = true
        binding.clipToOutline = true
    }

    bind { vh, (message, state), _, _ ->
        authorAvatar.bindAuthor(authorName, message.author, state.showUser, onUserClick)
        root.bindMessage(text, published, reactions, message.text, message.created, message.reactions)

        // Listeners go on both root and text, so a long press on the text view also reaches
        // onLongClick. Returning true consumes the press.
        root.setOnLongClickListener {
            onLongClick(vh, message)
            return@setOnLongClickListener true
        }

        this.text.setOnLongClickListener {
            onLongClick(vh, message)
            return@setOnLongClickListener true
        }
    }
}

/**
 * Only the incoming cell receives onUserClick, because the outgoing cell shows no author.
 */
fun messageLoadingCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
): List<Cell<MessageCell>> = listOf(
    inCell(onUserClick, onLongClick),
    outCell(onLongClick)
)

private fun outCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
): Cell<MessageCell> = cell<MessageCell, MessageCell.Attachment.Loading, LiMessageOutAttachmentBinding>(
    LiMessageOutAttachmentBinding::inflate
) {
    // Outgoing loading attachments only
    on { it is MessageCell.Attachment.Loading && it.state.isOutgoing }

    create { root ->
        val binding = IncludeAttachmentNoneBinding.inflate(
            LayoutInflater.from(root.root.context),
            root.container,
            true,
        ).root

        binding.clipChildren = true
        binding.clipToOutline = true
    }

    // Only the message is destructured, since this cell does not read the state.
    bind { vh, (message), _, _ ->
        root.bindMessage(text, published, reactions, message.text, message.created, message.reactions)

        // The read indicator follows message.isSeen on every bind.
        status.bindReadStatus(message.isSeen)

        root.setOnLongClickListener {
            onLongClick(vh, message)
            return@setOnLongClickListener true
        }

        text.setOnLongClickListener {
            onLongClick(vh, message)
            return@setOnLongClickListener true
        }
    }
}
