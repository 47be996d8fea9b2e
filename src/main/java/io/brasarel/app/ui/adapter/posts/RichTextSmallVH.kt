package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import io.brasarel.app.R
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardArticleSmallBinding
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import java.util.Date

// Small article card, optionally showing the abstract text
class RichTextSmallVH(root: ViewBinding, onAction: (BaseNewsAdapter.Action) -> Unit)
    : PostCell<ListItemCardArticleSmallBinding>(root, onAction) {

    override val rootTranslationBtn: TextView get() = cellBinding!!.translate

    override val userHeader: IncludeUserHeaderBinding get() = cellBinding!!.userView

    override val actions: IncludeCardBarBinding get() = cellBinding!!.articleView.cardBar

    override val cardTranslationBtn: TextView get() = cellBinding!!.articleView.translate

    override val comments: CommentsViews get() = cellBinding!!.articleView.comments

    override val tags: TextView get() = cellBinding!!.articleView.tags

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?
    ) {
        // Any other content kind leaves the views untouched.
        if (content !is PostTableContent.RichTextPost) {
            return
        }
        // The cast runs first and takeIf filters afterwards. A hidden translation, or a shown one
        // whose fields are not RichText, yields null, and the original post fields are used
        // instead.
        val translationFields = (translation?.fields as? TranslationEntity.Fields.RichText)
            .takeIf { translation?.show == true }

        // The background is transparent only when the author is hidden and the headline is null or
        // blank. For example, showAuthor=false with headline " " gives a transparent card, while
        // any headline text gives white.
        cellBinding?.root?.setBackgroundColor(
            if (!post.options.showAuthor && post.headline.isNullOrBlank()) {
                Color.TRANSPARENT
            } else {
                Color.WHITE
            }
        )

        cellBinding?.headline?.apply {
            // A non-null translated headline wins even when blank. A translated "" hides the
            // headline even if post.headline has text, because the visibility check below uses the
            // same expression.
            text = translationFields?.headline ?: post.headline
            isVisible = (translationFields?.headline ?: post.headline).isNotNullOrBlank()
        }

        cellBinding?.articleView?.let {
            it.preview.apply {
                // The width and height are null when there is no image, in which case the view is
                // hidden on the next line.
                dimensionRatio(content.image?.width, content.image?.height)
                isVisible = content.image != null

                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(content.image?.url)
                        .target(this)
                        .build()
                )
            }
            it.previewCopyright.apply {
                // When holder is null this string would read "©null", but the visibility check
                // below hides it in that case.
                text = "©${content.image?.holder}"
                isVisible = content.image?.holder.isNotNullOrBlank()
                setShadowLayer(5.0f, 3.0f, 3.0f, Color.BLACK);
            }
            it.iconPinned.apply {
                isVisible = post.isPinnedToTopOfNewsFeed
            }
            it.iconPinnedDot.apply {
                // The dot separates the pin icon from the source text, so it appears only when
                // both are present.
                isVisible = post.isPinnedToTopOfNewsFeed && content.source.isNotNullOrBlank()
            }
            it.apply {
                source.text = content.source
                // isInvisible keeps the source's space in the layout, unlike the isGone used for
                // the byline.
                source.isInvisible = !content.source.isNotNullOrBlank()
                title.apply {
                    val spb = SpannableStringBuilder()
                    spb.append(translationFields?.title ?: content.title)
                    // The icon is sized as a square whose side is the title's text size in pixels.
                    val span = ImageSpan(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_span_open_post_accent)!!
                    ).apply {
                        drawable.setBounds(0, 0, paint.textSize.toInt(), paint.textSize.toInt())
                    }
                    // The span covers exactly the one appended arrow character, which is drawn as
                    // the icon. For example, a 10-character title gives a span over 10..11.
                    var startSpan = spb.length
                    spb.append("↗")
                    spb.setSpan(span, startSpan, spb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The mutable builder is copied into an immutable SpannedString before it is
                    // set.
                    text = SpannedString(spb)
                }
                description.apply {
                    text = translationFields?.abstract ?: content.abstract
                    // The abstract shows only for the SmallWithText style and only when the chosen
                    // abstract, translated or original, is non-blank.
                    isVisible =
                        content.style == PostTableContent.RichTextPost.Style.SmallWithText
                                && (translationFields?.abstract ?: content.abstract).isNotNullOrBlank()
                }
            }

            // The update date is shown only when the author header is hidden.
            setupTimeLine(!post.options.showAuthor, post.updatedAt, content)

            it.root.setOnClickListener { v ->
                delegate?.onPostClick(v, post)
            }
        }
    }

    /**
     * Builds the "·"-joined byline from an optional author string and an optional card date. For
     * example, two items "A" and "B" give "A · B", one item gives no separator, and no items give
     * "" and hide the view.
     */
    fun setupTimeLine(showPublished: Boolean, updatedAt: Date, content: PostTableContent.RichTextPost) {
        val items = mutableListOf<String>()
        if (content.contentAuthor.isNotNullOrBlank()) {
            items.add(
                itemView.context.getString(
                    R.string.format_article_by,
                    content.contentAuthor
                )
            )
        }
        if (showPublished) {
            items.add(DateFormatter.formatCardDate(itemView.context, updatedAt))
        }
        val text = items.joinToString(" · ")
        cellBinding?.let {
            it.articleView.posted.text = text
            it.articleView.posted.isGone = items.isEmpty()
        }
    }
}
