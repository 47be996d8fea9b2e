/*
 * Binds a comment notification row. The title names the comment's author as a bold profile link,
 * built by userSpan, followed by a localized phrase for the action, and the message area shows the
 * comment text or the parent being replied to. After the action-specific text, a shared tail runs
 * for every action: avatar loading, a profile click on the avatar, the relative posted time, and a
 * row click that opens the comment and then records a notification-view event. Listeners are
 * reassigned on every bind, so a recycled holder takes the current note's targets.
 */
package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import io.kit.base.LinkUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.NotificationView
import io.brasarel.app.databinding.LiNotificationCommentBinding
import io.brasarel.app.utils.DateFormatter
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.model.notes.Note

class VHNoteComment(private val binding: LiNotificationCommentBinding) : VHNote(binding.root) {

    override fun bind(note: NoteSection) {

        with(binding) {
            // Only Comment sections are handled; for any other section the method returns without
            // touching the views.
            if (note !is NoteSection.Comment) return@with

            val comment = note.comment
            when (comment.action) {
                Note.Comment.Action.Like -> {
                    title.text = buildSpannedString {
                        userSpan(comment.author.name, comment.author.id)
                        append(" ")
                        append(itemView.context.getString(R.string.note_liked_your_comment))
                    }
                    // Blank comment text is replaced by the attachment label.
                    message.text = comment.comment.comment.ifBlank {
                        itemView.context.getString(R.string.comment_content_attachment)
                    }
                    quoteLine.isVisible = true
                    // The hex literal is a Long because it exceeds Int range; toInt keeps its low
                    // 32 bits as the colour int that setTextColor expects.
                    message.setTextColor(0xFF8F8F8F.toInt())
                }
                Note.Comment.Action.Reply -> {
                    title.text = buildSpannedString {
                        userSpan(comment.author.name, comment.author.id)
                        append(" ")
                        append(itemView.context.getString(R.string.note_replied_to_your_comment))
                        append("\n")
                        // For replies the reply text goes on a second title line, leaving the
                        // message area for the parent comment.
                        append(comment.comment.comment.ifBlank {
                            itemView.context.getString(R.string.comment_content_attachment)
                        })
                    }
                    // Both a null parent and a blank parent text fall back to the attachment
                    // label.
                    message.text = comment.parent?.comment?.ifBlank {
                        itemView.context.getString(R.string.comment_content_attachment)
                    } ?: itemView.context.getString(R.string.comment_content_attachment)

                    quoteLine.isVisible = true
                    message.setTextColor(0xFF8F8F8F.toInt())
                }
                Note.Comment.Action.Commented -> {
                    title.text = buildSpannedString {
                        userSpan(comment.author.name, comment.author.id)
                        append(" ")
                        append(itemView.context.getString(R.string.note_commented_on_your_post))
                    }

                    message.text = comment.comment.comment.ifBlank {
                        itemView.context.getString(R.string.comment_content_attachment)
                    }

                    quoteLine.isVisible = false
                    message.setTextColor(0xFF43435B.toInt())
                }
            }

            // Runs after every branch has set the title, so it sees the final spanned text,
            // including the user span.
            LinkUtil.applyAll(title)

            avatar.loadCircleAvatar(comment.author.name, comment.author.avatar)
            avatar.setOnClickListener {
                itemView.findNavController().navigate(Deeplinks.Users.Profile(comment.author.id))
            }
            posted.text = DateFormatter.formatRelativeTime(itemView.context, comment.postedAt)


            itemView.setOnClickListener {
                itemView.findNavController().navigate(
                    Deeplinks.Comments.Comment(comment.comment.storyId, comment.comment.itemId, comment.comment.id)
                )
                // The event is tracked after navigate returns, using the currently active channel.
                Analytics.trackEvent(NotificationView(note.id, Brasarel.activeChannel))
            }
        }
    }
}
