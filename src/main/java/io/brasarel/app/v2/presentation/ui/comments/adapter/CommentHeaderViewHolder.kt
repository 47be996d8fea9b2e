/*
 * Binds the comments header row, which reads "go to" followed by the post's headline in the
 * primary color. It picks the headline from the post's content type and falls back to a generic
 * label when there is none. Taps report a PostDetails click carrying the currently bound post. A
 * null post hides the content view but still shows the fallback text.
 */
package io.brasarel.app.v2.presentation.ui.comments.adapter

import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.R
import io.brasarel.app.databinding.LiCommentHeaderBinding
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTableContent

class CommentHeaderViewHolder(
    val binding: LiCommentHeaderBinding,
    private val onClick: (CommentsAdapter.Click.PostDetails) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Until bind runs, a tap reports PostDetails with a null post. The listener set in bind
     * replaces this one.
     */
    init {
        binding.root.setOnClickListener {
            onClick(CommentsAdapter.Click.PostDetails(null))
        }
    }

    fun bind(post: PostEntity?) {
        binding.content.visibility = if (post == null) View.GONE else View.VISIBLE

        binding.root.setOnClickListener {
            onClick(CommentsAdapter.Click.PostDetails(post))
        }

        // Article, RichTextPost and Thread take their title from the content object. Social posts
        // and a missing post give null. The remaining types use the post's headline field.
        val headline = when (val content = post?.post?.content) {
            is PostTableContent.Article -> content.title
            is PostTableContent.Audio -> post.post.headline
            is PostTableContent.Gallery -> post.post.headline
            is PostTableContent.Pdf -> post.post.headline
            is PostTableContent.RichTextPost -> content.title
            is PostTableContent.Social -> null
            is PostTableContent.Text -> post.post.headline
            is PostTableContent.Thread -> content.title
            is PostTableContent.Video -> post.post.headline
            null -> null
        }

        binding.text.text = buildSpannedString {
            append(itemView.context.getString(R.string.comment_header_go_to))
            append(" ")
            inSpans(
                ForegroundColorSpan(
                    ContextCompat.getColor(itemView.context, R.color.brasarel_primary)
                )
            ) {
                // A null or blank headline shows the "the source card" string instead. Both
                // branches sit inside the color span, so either text is drawn in the primary
                // color.
                if (headline?.isNotBlank() == true) {
                    append(headline)
                } else {
                    append(itemView.context.getString(
                        R.string.comment_header_the_source_card))
                }
            }

        }
    }


}
