/*
 * Renders chat messages that carry a video attachment, as two list cells chosen by whether the
 * message is the user's own. Each cell's create step inflates the shared video include into the
 * row's container, and its bind step fills the text, timestamp and reactions, then wires the video
 * through bindVideo. Incoming rows also show the author, and outgoing rows show read status.
 */
package io.brasarel.app.ui.chat.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentVideoBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

/**
 * Expects the video include to be the container's first child, which both cells' create steps
 * ensure. onVideoClick gets true from a preview tap and false from the read-more link.
 */
private fun bindVideo(
    root: View,
    container: ViewGroup,
    video: Post.Video,
    onVideoClick: (Post.Video, Boolean) -> Unit
) {
    // Re-binds the existing child view instead of inflating, so a recycled row reuses its video
    // views.
    val binding = IncludeAttachmentVideoBinding.bind(container.getChildAt(0))
    AttachmentBinding.VideoBinding(binding).bind(video)
    binding.preview.setOnClickListener { onVideoClick(video, true) }
    // Long clicks inside the attachment are passed on to the message root.
    binding.preview.setOnLongClickListener { root.performLongClick() }
    binding.attachmentReadMore.setOnClickListener { onVideoClick(video, false) }
    binding.attachmentReadMore.setOnLongClickListener { root.performLongClick() }
    binding.root.setOnLongClickListener { root.performLongClick() }
    binding.text.setOnLongClickListener { root.performLongClick() }
}

/**
 * The two cells test opposite values of isMine, so exactly one of them matches any video
 * attachment item.
 */
fun messageVideoCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onVideoClick: (Post.Video, Boolean) -> Unit
): List<Cell<MessageCell>> = listOf(
    inMessageSocialCell(onUserClick, onLongClick, onVideoClick),
    outMessageVideoCell(onLongClick, onVideoClick)
)

private fun inMessageSocialCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onVideoClick: (Post.Video, Boolean) -> Unit
): Cell<MessageCell> =
    cell<MessageCell, MessageCell.Attachment.Video, LiMessageInAttachmentBinding>(LiMessageInAttachmentBinding::inflate) {
        on { it is MessageCell.Attachment.Video && !it.message.isMine }
        // Passing true attaches the inflated include to the container, which is what lets
        // bindVideo find it at index 0.
        create { IncludeAttachmentVideoBinding.inflate(LayoutInflater.from(root.context), container, true) }
        // The item is destructured into the message, the video and an extra whose showUser flag is
        // handed to bindAuthor.
        bind { vh, (message, video, extra), _, _ ->
            bindAuthor(authorAvatar, authorName, message.author, extra.showUser, onUserClick)
            bindMessage(root, text, published, reactions, message.text, message.created, message.reactions)
            bindVideo(root, container, video, onVideoClick)
            // Returning true consumes the long click; this is the listener that the attachment
            // views reach through root.performLongClick.
            root.setOnLongClickListener { onLongClick(vh, message); true }
            text.setOnLongClickListener { onLongClick(vh, message); true }
        }
    }

private fun outMessageVideoCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onVideoClick: (Post.Video, Boolean) -> Unit
): Cell<MessageCell> =
    cell<MessageCell, MessageCell.Attachment.Video, LiMessageOutAttachmentBinding>(LiMessageOutAttachmentBinding::inflate) {
        on { it is MessageCell.Attachment.Video && it.message.isMine }
        create { IncludeAttachmentVideoBinding.inflate(LayoutInflater.from(root.context), container, true) }
        // Outgoing rows ignore the extra value because they show no author.
        bind { vh, (message, video, _), _, _ ->
            bindMessage(root, text, published, reactions, message.text, message.created, message.reactions)
            bindVideo(root, container, video, onVideoClick)
            // Only the user's own messages show whether they have been seen.
            bindReadStatus(status, message.isSeen)
            root.setOnLongClickListener { onLongClick(vh, message); true }
            text.setOnLongClickListener { onLongClick(vh, message); true }
        }
    }
