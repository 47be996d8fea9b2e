package io.brasarel.app.ui.chat.models

/**
 * Any cell type not listed here yields false, so new subtypes must be added explicitly.
 */
val MessageCell.self: Boolean
    get() = when (this) {
        is MessageCell.Text -> item.self
        is MessageCell.Attachment.Text -> item.self
        is MessageCell.Attachment.Gallery -> item.self
        is MessageCell.Attachment.Audio -> item.self
        is MessageCell.Attachment.Video -> item.self
        is MessageCell.Attachment.Social -> item.self
        is MessageCell.Attachment.Article -> item.self
        is MessageCell.Attachment.Loading -> item.self
        else -> false
    }
