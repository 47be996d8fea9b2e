/*
 * Builds the two list cells that show a chat message with a gallery attachment: one for incoming
 * messages and one for outgoing ones. Each cell's on block claims a message by attachment type and
 * direction. create inflates the gallery layout into the message's attachment container. bind
 * fills in the message, the gallery and the click callbacks. Both cells share bindGallery, which
 * relies on that inflated layout being in place.
 */
package io.brasarel.app.ui.chat.cells

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentGalleryBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

private fun outMessageGalleryCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onGalleryClick: (gallery: Post.Gallery, size: Boolean) -> Unit
): Cell<MessageCell> = cell(LiMessageOutAttachmentBinding::inflate) {
    on {
        val attachment = attachment
        // Claims only outgoing gallery messages, while the incoming cell tests isIn, so exactly
        // one of the two cells matches any gallery message.
        attachment is MessageCell.Attachment.Gallery && !isIn
    }
    create {
        outMessageAttachmentContainerCreator(R.layout.include_attachment_gallery).invoke(this)
    }
    bind { vh, (message, gallery), _, _ ->
        bindMessage(root, text, published, reactions, message.text, message.created, message.reactions)
        bindGallery(root, container, gallery, onGalleryClick)
        // Read status is bound only on the outgoing cell; the incoming layout has no status view
        // bound.
        bindReadStatus(status, message.isSeen)
        root.setOnLongClickListener { onLongClick(vh, message); true }
        text.setOnLongClickListener { onLongClick(vh, message); true }
    }
}

private fun inMessageGalleryCell(
    onUserClick: (user: Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onGalleryClick: (gallery: Post.Gallery, size: Boolean) -> Unit
): Cell<MessageCell> = cell(LiMessageInAttachmentBinding::inflate) {
    on {
        val attachment = attachment
        attachment is MessageCell.Attachment.Gallery && isIn
    }
    create {
        inMessageAttachmentContainerCreator(R.layout.include_attachment_gallery).invoke(this)
    }
    bind { vh, (message, gallery, state), _, _ ->
        bindAuthor(authorAvatar, authorName, message.author, state.showUser, onUserClick)
        bindMessage(root, text, published, reactions, message.text, message.created, message.reactions)
        bindGallery(root, container, gallery, onGalleryClick)
        root.setOnLongClickListener { onLongClick(vh, message); true }
        text.setOnLongClickListener { onLongClick(vh, message); true }
    }
}

/**
 * The incoming and outgoing cells share the same long-click and gallery callbacks, so callers
 * register both through this list.
 */
fun messageGalleryCells(
    onUserClick: (user: Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onGalleryClick: (gallery: Post.Gallery, size: Boolean) -> Unit
): List<Cell<MessageCell>> = listOf(
    inMessageGalleryCell(onUserClick, onLongClick, onGalleryClick),
    outMessageGalleryCell(onLongClick, onGalleryClick)
)

// Long clicks inside the gallery are forwarded to the message root so the message menu opens.
private fun bindGallery(
    root: View,
    container: ViewGroup,
    gallery: Post.Gallery,
    onGalleryClick: (gallery: Post.Gallery, size: Boolean) -> Unit
) {
    // Reads the container's first child, which must be the gallery layout that create inflated
    // before any bind.
    IncludeAttachmentGalleryBinding.bind(container.getChildAt(0)).run {
        AttachmentBinding.GalleryBinding(this).bind(gallery)

        // The flag is false for the read-more link and true for the preview image below, so the
        // callback can tell the two apart.
        attachmentReadMore.setOnClickListener { onGalleryClick(gallery, false) }
        attachmentReadMore.setOnLongClickListener { root.performLongClick() }

        preview.setOnClickListener { onGalleryClick(gallery, true) }
        preview.setOnLongClickListener { root.performLongClick() }

        text.setOnLongClickListener { root.performLongClick() }

        // this.root is the gallery layout's root, while the unqualified root is the message view
        // from the parameter.
        this.root.setOnLongClickListener { root.performLongClick() }
    }
}
