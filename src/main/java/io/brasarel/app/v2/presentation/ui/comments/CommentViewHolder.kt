/*
 * Binds one comment into a recycled row. bind runs again for each comment the holder shows, so
 * every call sets all visibilities, texts and listeners and keeps nothing from the previous
 * comment. The permissions, the comment and the signed-in flag decide which controls appear. Each
 * control only reports a CommentsAdapter.Click through onClick and leaves the action to whoever
 * receives it. Reply and edit are wired twice, once in the content row and once in the swipe
 * actions.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.LinkUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.databinding.LiCommentBinding
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.android.dpI
import io.brasarel.app.v2.presentation.ui.comments.adapter.CommentsAdapter
import io.brasarel.sdk.data.entity.Comment

/**
 * One row of the post comments list: the comment (avatar, author + text, time, likes, attachment)
 * and, under the swipe, its reply/edit/delete actions. Taps are reported through [onClick].
 * Replies are indented. Like and reply need a signed-in user; edit is offered on the user's own
 * comments, delete on own comments or to an admin, report on other users' comments (long press).
 */
class CommentViewHolder(
    private val binding: LiCommentBinding,
    private val onClick: (CommentsAdapter.Click) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(permissions: UserPermissions, comment: Comment, signedIn: Boolean) {
        val content = binding.content
        val context = content.root.context
        // own compares the author id with permissions.userId and drives edit, delete and the
        // report long press.
        val own = comment.author.id == permissions.userId
        val isReply = comment.parentId != null

        // Only the start padding changes: 32dp for a reply and 0 otherwise. The reset to 0 matters
        // because a holder that showed a reply may be reused for a top-level comment.
        content.root.setPadding(
            if (isReply) 32.dpI else 0, content.root.paddingTop, content.root.paddingRight, content.root.paddingBottom
        )

        content.avatar.loadCircleAvatar(comment.author.name, comment.author.avatar)
        content.text.text = formatComment(
            context, comment.author.id, comment.author.name, comment.content, comment.contentUpdatedAt
        )
        LinkUtil.applyAll(content.text)
        content.posted.text = DateFormatter.formatCommentTime(context, comment.createdAt)

        // The like count is both the plural quantity and the format argument, so 1 and 5 pick
        // different plural forms of the same string.
        content.likes.text =
            context.resources.getQuantityString(R.plurals.comments_likes, comment.likes, comment.likes)
        content.like.setImageResource(
            if (comment.liked) R.drawable.ic_comment_thumb_up_checked
            else R.drawable.ic_comment_thumb_up_unchecked
        )
        // INVISIBLE rather than GONE keeps the space of like and reply, so signed-out rows keep
        // their layout.
        content.like.visibility = if (signedIn) View.VISIBLE else View.INVISIBLE
        content.like.setOnClickListener { onClick(CommentsAdapter.Click.Like(comment)) }
        content.reply.visibility = if (signedIn) View.VISIBLE else View.INVISIBLE
        content.reply.setOnClickListener { onClick(CommentsAdapter.Click.Reply(comment)) }
        content.edit.visibility = if (own) View.VISIBLE else View.GONE
        content.edit.setOnClickListener { onClick(CommentsAdapter.Click.Edit(comment)) }

        // The listener returns true only when it reported the comment, so on other rows the long
        // press is not consumed.
        content.root.setOnLongClickListener {
            if (signedIn && !own) onClick(CommentsAdapter.Click.Report(comment))
            signedIn && !own
        }

        when (val attachment = comment.attachment) {
            is Comment.Attachment.Image -> {
                content.attachmentImage.visibility = View.VISIBLE
                // The ratio is passed as a "width:height" string, so 1920 and 1080 give
                // "1920:1080". The video branch differs only in isVideo.
                content.attachmentImage.setAttachment(
                    thumb = attachment.thumb,
                    uri = attachment.url,
                    ratio = "${attachment.width}:${attachment.height}",
                    isVideo = false
                )
            }
            is Comment.Attachment.Video -> {
                content.attachmentImage.visibility = View.VISIBLE
                content.attachmentImage.setAttachment(
                    thumb = attachment.thumb,
                    uri = attachment.url,
                    ratio = "${attachment.width}:${attachment.height}",
                    isVideo = true
                )
            }
            null -> content.attachmentImage.visibility = View.GONE
        }

        binding.actions.actionReply.visibility = if (signedIn) View.VISIBLE else View.GONE
        binding.actions.actionReply.setOnClickListener { onClick(CommentsAdapter.Click.Reply(comment)) }
        binding.actions.actionEdit.visibility = if (own) View.VISIBLE else View.GONE
        binding.actions.actionEdit.setOnClickListener { onClick(CommentsAdapter.Click.Edit(comment)) }
        binding.actions.actionDelete.visibility = if (own || permissions.isAdmin) View.VISIBLE else View.GONE
        binding.actions.actionDelete.setOnClickListener { onClick(CommentsAdapter.Click.Delete(comment)) }
    }
}
