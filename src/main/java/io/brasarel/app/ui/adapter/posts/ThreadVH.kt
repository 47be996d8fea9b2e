/*
 * Binds a thread post into its card. The title is translated when a Thread translation exists and
 * is marked shown, and it gets a font size based on its length. Then the pin markers, posted date
 * and comments button are set. A tap anywhere on the thread body is forwarded to the comments
 * button, whose text switches between a join prompt and a comment count. The overridden properties
 * expose this layout's views to PostCell through cellBinding!!, so they need an attached binding.
 */
package io.brasarel.app.ui.adapter.posts

import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.kit.base.extentions.trimTo
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemThreadBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable.Reactions
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

class ThreadVH(
    root: ViewBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit
) : PostCell<ListItemThreadBinding>(root, onAction) {

    override val rootTranslationBtn: TextView?
        get() {
            // This layout has no root translate button
            return null
        }

    // Provide main translate button
    override val cardTranslationBtn: TextView
        get() = cellBinding!!.translate
    override val actions: IncludeCardBarBinding
        get() = cellBinding!!.cardActions
    override val comments: CommentsViews
        get() = cellBinding!!.commentsView
    override val userHeader: IncludeUserHeaderBinding
        get() = cellBinding!!.userView
    override val tags: TextView
        get() = cellBinding!!.tags

    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?,
    ) {

        // Non-thread content returns before any view is touched.
        if (content !is PostTableContent.Thread) return
        val showTranslation = translation?.show == true
        val fields = (translation?.fields as? TranslationEntity.Fields.Thread)
            ?.takeIf { showTranslation }
        // Use translated title if available, fall back to original from content
        val displayTitle = fields?.title ?: content.title.orEmpty()

        cellBinding?.apply {

            // Longer titles get a smaller font; very long ones are cut to 240 characters
            val threadLength = displayTitle.length
            // The ranges overlap at 30 and 70, but the first matching branch wins. So 30
            // characters gets 32sp, 70 gets 28sp, 100 gets 24sp, and 151 or more gets 18sp. An
            // empty title has length 0 and gets 32sp.
            if (threadLength in 0..30) {
                threadTopic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                threadTopic.text = displayTitle
            }else if(threadLength in 30..70){
                threadTopic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                threadTopic.text = displayTitle
            }else if(threadLength in 70..150){
                threadTopic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                threadTopic.text = displayTitle
            }
            else {
                threadTopic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                threadTopic.text = displayTitle.trimTo(240)
            }

            iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
            iconPinnedDot.isVisible = post.isPinnedToTopOfNewsFeed
            posted.text = DateFormatter.formatCardDate(itemView.context, post.updatedAt)


            // Calling performClick makes a tap on the thread run whatever handler the comments
            // button has.
            threadRoot.setOnClickListener {
                actions.tvComments.performClick()
            }

            // Passing null for all four positions removes every compound icon from the comments
            // button.
            actions.tvComments.setCompoundDrawables(null, null, null, null)
            // With zero comments the button shows the join prompt. Otherwise the count fills the
            // comments_count string.
            if (post.commentsCount == 0)
                actions.tvComments.text = itemView.context.getString(R.string.thread_join)
            else
                actions.tvComments.text =
                    itemView.context.getString(R.string.comments_count, post.commentsCount)
            // The dot shows only when both the posted date and the translate button below are
            // visible.
            dot.isVisible = !post.options.showAuthor && post.isTranslationEnabled()
            posted.isVisible = !post.options.showAuthor
            // Show translate button if enabled
            cardTranslationBtn.isGone = !post.isTranslationEnabled()


        }
    }

}
