package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import coil.load

import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardArticleBigBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.base.TimeFormatUtils
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

import java.util.Date

class ArticleBigVH(
    root: ViewBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit,
) : PostCell<ListItemCardArticleBigBinding>(root, onAction) {

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?
    ) {
        // Only article content is rendered here; for any other content the views keep whatever the
        // previous bind left in them.
        if (content !is PostTableContent.Article) {
            return
        }

        val fields = translation?.fields as? TranslationEntity.Fields.Article
        // trans is null unless the translation's show flag is true, and every lookup below then
        // falls back to the post's own fields.
        val trans = fields?.takeIf { translation?.show == true }

        // The background is transparent only when the author is hidden and the headline is null or
        // blank. For example, showAuthor=false with headline " " gives transparent, while
        // showAuthor=true always gives white.
        val bgColor =
            when {
                post.options.showAuthor.not() &&
                post.headline.isNotNullOrBlank().not()->
                Color.TRANSPARENT
                else ->
                    Color.WHITE
            }

        cellBinding?.apply {
            root.setBackgroundColor(bgColor)
            headline.text = trans?.headline ?: post.headline
            // A translated headline that is blank but not null still takes priority over the
            // original, so in that case the headline is hidden.
            headline.isVisible = (trans?.headline ?: post.headline).isNotNullOrBlank()
            articleView.apply {
                preview.dimensionRatio(
                    content.image?.width,
                    content.image?.height
                )

                preview.load(
                    data = content.image?.url
                )
                // With no holder this text reads "©null", but the next line hides the view in that
                // case.
                previewCopyright.text = "©${content.image?.holder}"
                previewCopyright.isVisible = content.image?.holder.isNotNullOrBlank()
                previewCopyright.setShadowLayer(5f, 3f, 3f, Color.BLACK)

                iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
                iconPinnedDot.isVisible = post.isPinnedToTopOfNewsFeed

                source.text = content.source
                title.text = SpannableStringBuilder().apply {
                    append(trans?.title ?: content.title)

                    val d = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_span_open_article_white
                    )!!
                    // The icon is a square whose side equals the title's text size in pixels, so
                    // it scales with the font.
                    d.setBounds(
                        0, 0,
                        articleView.title.paint.textSize.toInt(),
                        articleView.title.paint.textSize.toInt()
                    )
                    val span = ImageSpan(d)

                    // The span covers only the appended arrow character, so the icon is drawn in
                    // its place right after the title text.
                    val lastPos = length
                    append("↗")
                    setSpan(span, lastPos, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let {
                    // The builder is copied into an immutable SpannedString before it is set on
                    // the title.
                    SpannedString(it)
                }

                // The date is added to the byline only when the author header is hidden, and it
                // comes from updatedAt rather than the publish time.
                setupTimeLine(
                    showPublished = post.options.showAuthor.not(),
                    updatedAt = post.updatedAt,
                    content = content
                )

                articleView.root.setOnClickListener {
                    delegate?.onPostClick(it, post)
                }
            }
        }
    }

    fun setupTimeLine(
        showPublished: Boolean,
        updatedAt: Date,
        content: PostTableContent.Article
    ) {
        // Leaves the byline unchanged when no binding is attached.
        val bind = cellBinding?.articleView ?: return
        val items = mutableListOf<String>()
        if(content.contentAuthor.isNotNullOrBlank()) {
            items.add(itemView.context.getString(R.string.format_article_by, content.contentAuthor))
        }
        if (showPublished) {
            items.add(DateFormatter.formatCardDate(itemView.context, updatedAt))
        }
        // A null or non-positive read time is skipped; for example, 0 adds nothing, while 4 adds a
        // formatted read-time entry.
        if ((content.contentReadTime ?: 0) > 0) {
            items.add(
                TimeFormatUtils.formatReadTime(
                    itemView.context,
                    content.contentReadTime ?: 0
                )
            )
        }

        // Entries are joined with a middle dot, so three entries give "a · b · c"; with no entries
        // the line is hidden.
        bind.posted.text = items.joinToString(separator = " · ")
        bind.posted.isGone = items.isEmpty()
    }

    override val actions: IncludeCardBarBinding get() = cellBinding!!.articleView.cardBar

    override val comments: CommentsViews get() = cellBinding!!.articleView.comments

    override val userHeader: IncludeUserHeaderBinding get() = cellBinding!!.userView

    override val cardTranslationBtn: TextView get() = cellBinding!!.articleView.translate

    override val rootTranslationBtn: TextView get() = cellBinding!!.translate

    override val tags: TextView get() = cellBinding!!.articleView.tags

}
