/*
 * Builds the chat list cells for messages that carry a text post attachment: one for incoming
 * messages and one for outgoing. Each cell matches on the message direction and the post type,
 * inflates its own layout, and on bind fills the message text, time and reactions before the
 * attachment through bindEditorial. Long presses on the root, the message text or the attachment
 * all reach onLongClick with the view holder and the message. Only the incoming cell shows the
 * author and takes onUserClick.
 */
package io.brasarel.app.ui.chat.cells

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentTextBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

fun messageEditorialCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onEditorialClick: (Post.Text) -> Unit,
): List<Cell<MessageCell>> = listOf(
    inMessageEditorialCell(onUserClick, onLongClick, onEditorialClick),
    outMessageEditorialCell(onLongClick, onEditorialClick),
)

private fun inMessageEditorialCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onEditorialClick: (Post.Text) -> Unit,
): Cell<MessageCell> =
    cell<MessageCell, MessageCell.Attachment.Text, LiMessageInAttachmentBinding>({ it is MessageCell.Attachment.Text }) {
        // The fromMe check is the inverse of the outgoing cell's, so a Text attachment matches
        // exactly one of the two cells.
        on { !it.message.fromMe && it.post is Post.Text }
        create(LiMessageInAttachmentBinding::inflate)
        // The attachment is destructured into the message, its post and a display state;
        // state.showUser is passed on to bindAuthor.
        bind { vh, (message, editorial, state), _, _ ->
            authorAvatar.bindAuthor(authorName, message.author, state.showUser, onUserClick)
            root.bindMessage(
                text, published, reactions,
                message.text, message.created, message.reactions,
            )
            root.bindEditorial(container, editorial, onEditorialClick)
            // Listeners are set again on every bind, so a recycled holder reports the message it
            // now shows rather than an earlier one.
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

private fun outMessageEditorialCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onEditorialClick: (Post.Text) -> Unit,
): Cell<MessageCell> =
    cell<MessageCell, MessageCell.Attachment.Text, LiMessageOutAttachmentBinding>({ it is MessageCell.Attachment.Text }) {
        on { it.message.fromMe && it.post is Post.Text }
        create(LiMessageOutAttachmentBinding::inflate)
        // The outgoing cell ignores the state component and binds no author.
        bind { vh, (message, editorial), _, _ ->
            root.bindMessage(
                text, published, reactions,
                message.text, message.created, message.reactions,
            )
            root.bindEditorial(container, editorial, onEditorialClick)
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

internal fun View.bindEditorial(
    container: ViewGroup,
    editorial: Post.Text,
    onPostClick: (Post.Text) -> Unit
) {
    // The container's first child must be the included attachment layout; if the container is
    // empty, this index access throws.
    val editorialBinding = IncludeAttachmentTextBinding.bind(container[0])
    AttachmentBinding.TextBinding(editorialBinding).bind(editorial)
    with(editorialBinding) {
        attachmentReadMore.setOnClickListener { onPostClick(editorial) }
        // Long presses on the attachment are forwarded to the message view
        attachmentReadMore.setOnLongClickListener { this@bindEditorial.performLongClick() }
        // Without this handler, a long press on the attachment body would not reach the message's
        // long-press handler.
        root.setOnLongClickListener { this@bindEditorial.performLongClick() }
    }
}
