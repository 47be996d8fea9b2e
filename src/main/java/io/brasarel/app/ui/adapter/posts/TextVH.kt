/*
 * Binds a text-only post into its card, using the translated headline, text and abstract when a
 * Text translation exists and is marked shown, and the post's own values otherwise. The overridden
 * properties hand this layout's translate buttons, action bar, comments view, user header and tags
 * to PostCell. Each of them uses cellBinding!!, so they may only be read while a binding is
 * attached. After filling the headline, pin markers, source, body and date, bind makes card clicks
 * follow the read-more state and sizes the body font by its length.
 */
package io.brasarel.app.ui.adapter.posts

import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardTextBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.bindLongText
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable.Reactions
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

class TextVH(
    root: ViewBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit
) : PostCell<ListItemCardTextBinding>(root, onAction) {

    override val cardTranslationBtn: TextView
        get() = cellBinding!!.textView.translate

    override val rootTranslationBtn: TextView?
        get() = cellBinding!!.translate

    override val actions: IncludeCardBarBinding
        get() = cellBinding!!.textView.cardActions
    override val comments: CommentsViews
        get() = cellBinding!!.textView.commentsView
    override val userHeader: IncludeUserHeaderBinding
        get() = cellBinding!!.userView
    override val tags: TextView
        get() = cellBinding!!.textView.tags

    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?,
    ) {

        // Any other content type returns before a view is touched, so the views keep whatever an
        // earlier bind set.
        if (content !is PostTableContent.Text) return
        val showTranslation = translation?.show == true
        // Non-null only when a translation exists, carries Text fields and is set to show. A
        // hidden translation falls back to the original values below.
        val fields = (translation?.fields as? TranslationEntity.Fields.Text)
            ?.takeIf { showTranslation }

        cellBinding?.apply {

            headline.text = fields?.headline ?: post.headline
            headline.isVisible = (fields?.headline ?: post.headline).isNotNullOrBlank()
            iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
            // The dot between the pin icon and the source appears only when both of them are
            // visible.
            iconPinnedDot.isVisible = post.isPinnedToTopOfNewsFeed && content.source.isNotNullOrBlank()
            source.text = content.source
            source.isVisible = content.source.isNotNullOrBlank()
            val showMoreView = textView.text
            val showMoreActionView = textView.readMoreAction
            // Use fields?.text/abstract when available, else fall back to original content
            bindLongText(
                showMoreView,
                showMoreActionView,
                fields?.text ?: content.text,
                fields?.abstract ?: content.abstract
            )
            val postDate = textView.postedTime
            postDate.text =
                DateFormatter.formatCardDate(textView.root.context, post.updatedAt)
            postDate.isVisible = !post.options.showAuthor

            textView.readMoreAction.setOnClickListener { v ->
             delegate?.onPostClick(v, post)
            }
            // Read after bindLongText, so it reflects the visibility that call left on the
            // read-more action.
            val showReadMoreAction = showMoreActionView.isVisible

            if(showReadMoreAction) {
                // The whole card opens the post only while read-more is showing. Otherwise the
                // listener is cleared, so a recycled view does not keep a handler from an earlier
                // post.
                root.setOnClickListener { v ->
                    delegate?.onPostClick(v,post)
                }
            }
            else
                root.setOnClickListener(null)

            // Measured on the text view after bindLongText, so it counts the displayed text, which
            // may be translated. The check below uses the untranslated headline and abstract.
            // Example: 10 characters falls in 7..14 and gets 64sp, while 241 or more characters
            // gets 14sp.
            val contentLength = textView.text.text.length
            var size = 14F
            // Short text-only posts get a larger font the shorter they are
            if(post.headline.isNullOrBlank() && content.abstract.isNullOrBlank()) {
                when (contentLength) {
                    in 0..6 -> size = 96f
                    in 7..14 -> size = 64F
                    in 15..29 -> size = 32f
                    in 30..59 -> size = 26f
                    in 60..79 -> size = 24f
                    in 80..119 -> size = 22f
                    in 120..179 -> size = 20f
                    in 180..240 -> size = 17f
                    else -> size = 14F
                }
                textView.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            }else{
                // Setting the default 14sp explicitly stops a recycled view from keeping a large
                // size left by a short post.
                textView.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            }
        }
    }
}
