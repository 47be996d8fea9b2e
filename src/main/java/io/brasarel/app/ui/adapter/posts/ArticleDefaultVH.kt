package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import coil.load

import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardArticleBinding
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

/**
 * The binding is typed as ListItemCardArticleBinding through PostCell. cellBinding may be null,
 * and then bind and setupTimeLine change nothing.
 */
class ArticleDefaultVH(
        root: ViewBinding,
        onAction: (BaseNewsAdapter.Action) -> Unit,
) : PostCell<ListItemCardArticleBinding>(root, onAction) {

    @SuppressLint("SetTextI18n")
    override fun bind(post: PostTable,
                      content: PostTableContent,
                      reactions: ReactionsTable.Reactions,
                      translation: TranslationEntity?,
                      mediaPlaybackInfo: MediaPlaybackInfo?) {
        // For any other content type the method returns at once, so the views keep whatever an
        // earlier bind set.
        if (content !is PostTableContent.Article) return

        // Translated article fields, only when the translation is switched on
        val ui = translation?.fields
                .takeIf { translation?.show ?: false } as? TranslationEntity.Fields.Article

        // The card root is white when there is a header (author shown or headline non-blank) and
        // transparent otherwise.
        val hasHeader = post.options.showAuthor || post.headline.isNotNullOrBlank()
        val headerBackgroundColor = if (hasHeader) Color.WHITE else Color.TRANSPARENT
        cellBinding?.apply {
            root.setBackgroundColor(headerBackgroundColor)

            headline.text = ui?.headline ?: post.headline
            // Visibility uses the same fallback as the text. A blank but non-null translated
            // headline therefore hides the row rather than falling back to post.headline.
            headline.isVisible = (ui?.headline ?: post.headline).isNotNullOrBlank()

            articleView.apply {
                image.dimensionRatio(
                    content.image?.width,
                    content.image?.height
                )
                image.load(content.image?.url)
                image.isVisible = content.image != null
                // With a null holder the text reads "©null", but the next line hides the label
                // then, and also for a blank holder.
                previewCopyright.text = "©${content.image?.holder}"
                previewCopyright.isVisible = content.image?.holder.isNotNullOrBlank()
                // Black shadow with blur radius 5, offset 3 on each axis, taken from the companion
                // constants.
                previewCopyright.setShadowLayer(
                    PREVIEW_COPYRIGHT_BLUR_RADIUS,
                    PREVIEW_COPYRIGHT_DX, PREVIEW_COPYRIGHT_DY, Color.BLACK)

                iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
                iconPinnedDot.isVisible = post.isPinnedToTopOfNewsFeed

                source.text = content.source
                // Title followed by an "open article" icon sized to the text
                title.text = SpannableStringBuilder()
                        .also {
                            it.append(ui?.title ?: content.title)
                            // Bounds are a square whose side is the title's text size in pixels,
                            // so the icon scales with the font. The !! throws if the drawable
                            // cannot be loaded.
                            val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_span_open_article_accent)!!.apply {
                                setBounds(0, 0, title.paint.textSize.toInt(), title.paint.textSize.toInt())
                            }
                            val image = ImageSpan(drawable)
                            // The span covers exactly the one appended character, which is drawn
                            // as the icon. For a 10-character title the span runs from 10 to 11.
                            val start = it.length
                            it.append("↗")
                            it.setSpan(image, start, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        .run { SpannedString(this) }

                description.text = ui?.abstract ?: content.abstract
                description.isVisible = (ui?.abstract ?: content.abstract).isNotNullOrBlank()

                // The update date enters the byline only when the author header is turned off.
                setupTimeLine(!post.options.showAuthor, post.updatedAt, content)

                root.setOnClickListener {
                    delegate?.onPostClick(it, post)
                }
            }
        }
    }

    /**
     * These getters use !!, so they throw if read while cellBinding is null.
     */
    override val userHeader: IncludeUserHeaderBinding get() = cellBinding!!.userView
    override val cardTranslationBtn: TextView get() = cellBinding!!.articleView.translate
    override val rootTranslationBtn: TextView get() = cellBinding!!.translate
    override val actions: IncludeCardBarBinding get() = cellBinding!!.articleView.cardBar
    override val tags: TextView get() = cellBinding!!.articleView.tags
    override val comments: CommentsViews get() = cellBinding!!.articleView.comments

    /**
     * Builds the byline from up to three parts, in order: author, card date, read time. The parts
     * are joined with " · ". For example, an author with a read time of 4 and showPublished false
     * gives two entries joined by one separator.
     */
    fun setupTimeLine(showPublished: Boolean,
                      updatedAt: Date,
                      content: PostTableContent.Article
    ) {
        cellBinding?.apply {
            val items = mutableListOf<String>()
            if (content.contentAuthor.isNotNullOrBlank()) {
                items.add(itemView.context.getString(R.string.format_article_by, content.contentAuthor))
            }
            if (showPublished) {
                items.add(DateFormatter.formatCardDate(itemView.context, updatedAt))
            }

            // A null or zero read time adds no entry.
            if ((content.contentReadTime ?: 0) > 0) {
                items.add(TimeFormatUtils.formatReadTime(itemView.context, content.contentReadTime ?: 0))
            }
            articleView.published.text = items.joinToString(" · ")
            // When no part applies, the byline view is hidden instead of showing empty text.
            articleView.published.isVisible = items.isNotEmpty()
        }
    }

    companion object {
        private const val PREVIEW_COPYRIGHT_DX = 3.0f
        private const val PREVIEW_COPYRIGHT_DY = 3.0f
        private const val PREVIEW_COPYRIGHT_BLUR_RADIUS = 5.0f
    }
}
