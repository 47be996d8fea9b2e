/*
 * Binds a small article post, which is a linked article with an optional thumbnail, title, source
 * and abstract, into its card views. bind reads the post, its article content and an optional
 * translation, then fills the headline, preview image, title, description and footer. The footer
 * is built by setupTimeLine. The overridden getters give the base cell the card's sub-views and
 * require cellBinding to be set when read. Translated values are used only when the translation
 * exists, is an article translation and has show set; otherwise the original fields are used.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.style.ImageSpan

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import coil.load

import io.brasarel.app.R
import io.brasarel.app.databinding.ListItemCardArticleSmallBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.base.TimeFormatUtils
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

import java.util.Date

/**
 * Displays a Small Article (aka article-on-other-site with a thumbnail and a title) card.
 */
class ArticleSmallVH(
    root: ViewBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit,
) : PostCell<ListItemCardArticleSmallBinding>(root, onAction) {

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?,
    ) {
        // Content of any other type returns early and leaves the views exactly as they were.
        val article = content as? PostTableContent.Article ?: return
        // Translated fields are only used when the translation is switched on
        val translated = (translation?.fields as? TranslationEntity.Fields.Article)
            .takeIf { translation?.show == true }

        // The card gets a white background when it has an author header or a headline, and a
        // transparent one otherwise.
        val bgColor = if (post.options.showAuthor || post.headline.isNotNullOrBlank()) {
            Color.WHITE
        } else {
            Color.TRANSPARENT
        }

        val binding = cellBinding ?: return
        binding.root.setBackgroundColor(bgColor)
        with(binding) {
            // Each text falls back field by field, so a translation without a headline still shows
            // the original headline.
            headline.text = translated?.headline ?: post.headline
            headline.isVisible = (translated?.headline ?: post.headline).isNotNullOrBlank()

            with(articleView) {
                // The preview keeps the image's aspect ratio and is hidden entirely when the
                // article has no image.
                preview.dimensionRatio(article.image?.width, article.image?.height)
                preview.isVisible = article.image != null
                preview.load(article.image?.url)
                previewCopyright.text = "©${article.image?.holder}"
                previewCopyright.isVisible = article.image?.holder.isNotNullOrBlank()
                // Easy shadow for preview copyright
                previewCopyright.setShadowLayer(5.0f, 3.0f, 3.0f, Color.BLACK)
                iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
                iconPinnedDot.isVisible = post.isPinnedToTopOfNewsFeed
                source.text = article.source
                title.text = buildSpannedString {
                    append(translated?.title ?: article.title)
                    inSpans(
                        ImageSpan(
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.ic_span_open_article_accent
                            )!!.apply {
                                // The icon is a square the size of the title's text, so a 42px
                                // text size gives a 42×42 icon.
                                setBounds(
                                    0, 0,
                                    title.paint.textSize.toInt(),
                                    title.paint.textSize.toInt()
                                )
                            })
                    ) {
                        // The ImageSpan draws over this character, so the icon appears after the
                        // title text.
                        append("↗")
                    }
                }
                description.text = translated?.abstract ?: article.abstract
                // The abstract shows only for the SmallWithText style, and only when the displayed
                // abstract is not blank.
                description.isVisible =
                    article.style == PostTableContent.Article.Style.SmallWithText
                            && (translated?.abstract ?: article.abstract).isNotNullOrBlank()
            }

            // The publish date is shown only when no author header is shown, so the date never
            // appears twice.
            setupTimeLine(
                showPublished = !post.options.showAuthor,
                updatedAt = post.updatedAt,
                content = article,
            )

            // The click goes to the delegate only if one is set.
            articleView.root.setOnClickListener { delegate?.onPostClick(it, post) }
        }
    }

    /**
     * These getters use !!, so they throw if they are read while cellBinding is null.
     */
    override val userHeader get() = cellBinding!!.userView
    override val actions get() = cellBinding!!.articleView.cardBar
    override val cardTranslationBtn get() = cellBinding!!.articleView.translate
    override val rootTranslationBtn get() = cellBinding!!.translate
    override val tags get() = cellBinding!!.articleView.tags
    override val comments get() = cellBinding!!.articleView.comments

    /**
     * Builds the footer from up to three parts, in this order: author, date, read time. The parts
     * are joined with " · ", so an author and a read time give "author · readtime".
     */
    fun setupTimeLine(
        showPublished: Boolean,
        updatedAt: Date,
        content: PostTableContent.Article
    ) {
        val text = mutableListOf<String>()
        if (content.contentAuthor.isNotNullOrBlank()) {
            val author = itemView.context.getString(
                R.string.format_article_by,
                content.contentAuthor
            )
            text.add(author)
        }
        if (showPublished) {
            text += DateFormatter.formatCardDate(itemView.context, updatedAt)
        }
        // A missing read time counts as 0 and adds nothing.
        val readTime = content.contentReadTime ?: 0
        if (readTime > 0) {
            text += TimeFormatUtils.formatReadTime(itemView.context, readTime)
        }
        cellBinding?.articleView?.posted?.let {
            it.text = text.joinToString(" · ")
            // The footer is hidden when no part applies.
            it.isGone = text.isEmpty()
        }
    }

}
