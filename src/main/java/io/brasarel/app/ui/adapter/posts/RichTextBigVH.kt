package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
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
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import java.util.Date

class RichTextBigVH(
    root: ViewBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit
) : PostCell<ListItemCardArticleBigBinding>(root, onAction) {

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?
    ) {
        // Any other content returns before a view is touched, so the views keep whatever an
        // earlier bind set.
        if (content !is PostTableContent.RichTextPost) return
        // richText is null unless show is true and the fields are RichText, so every later
        // richText?.x ?: fallback then uses the post's own text.
        val richText = translation?.takeIf { it.show }?.fields as? TranslationEntity.Fields.RichText

        // White card when an author or a headline is shown, otherwise transparent
        val backgroundColor =
            if (post.options.showAuthor || post.headline.isNotNullOrBlank()) Color.WHITE else Color.TRANSPARENT

        // With no binding the whole bind is skipped.
        cellBinding?.let { binding ->
            binding.root.setBackgroundColor(backgroundColor)
            binding.headline.run {
                text = richText?.headline ?: post.headline
                // This tests the same chosen value as the text above, so a blank translated
                // headline hides the view rather than falling back to post.headline.
                visibility =
                    if ((richText?.headline ?: post.headline).isNotNullOrBlank()) View.VISIBLE else View.GONE
            }
            with(binding.articleView) {

                preview.run {
                    dimensionRatio(content.image?.width, content.image?.height)
                    // The request is still enqueued when content.image is null, with null data;
                    // this class never changes the preview's visibility.
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(preview.context)
                            .data(content.image?.url)
                            .target(this).build()
                    )
                }
                previewCopyright.run {
                    // With no holder the text reads "©null", but the next statement hides it.
                    text = "©${content.image?.holder}"
                    visibility =
                        if (content.image?.holder.isNotNullOrBlank()) View.VISIBLE else View.GONE
                    setShadowLayer(
                        5f,
                        3f,
                        3f,
                        Color.BLACK
                    )
                }
                iconPinned.visibility = if (post.isPinnedToTopOfNewsFeed) View.VISIBLE else View.GONE
                // The dot sits between the pin icon and the source, so it needs both.
                iconPinnedDot.visibility =
                    if (post.isPinnedToTopOfNewsFeed && content.source.isNotNullOrBlank()) View.VISIBLE else View.GONE
                source.text = content.source
                // INVISIBLE keeps the source's space in the layout when it is empty.
                source.visibility =
                    if (content.source.isNotNullOrBlank()) View.VISIBLE else View.INVISIBLE
                title.text = SpannableStringBuilder().apply {
                    append(richText?.title ?: content.title)
                    // The icon is a square as wide as the title's text size, for example 16 px
                    // text gives bounds of 16 by 16.
                    val linkOverlayImage = ContextCompat.getDrawable(itemView.context, R.drawable.ic_span_open_post_white)!!.apply {
                        setBounds(0, 0, title.paint.textSize.toInt(), title.paint.textSize.toInt())
                    }
                    val imageSpan = ImageSpan(linkOverlayImage)
                    // from marks the start of the one "↗" character, so the ImageSpan replaces
                    // exactly that character with the icon.
                    val from = length
                    append("↗")
                    setSpan(imageSpan, from, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let { SpannedString(it) }

                // The date is added only when post.options.showAuthor is false.
                setupTimeLine(
                    showPublished = !post.options.showAuthor,
                    updatedAt = post.updatedAt,
                    content = content
                )

                // Inside with(binding.articleView), root is the article view's root, so taps on
                // the outer headline do not open the post.
                root.setOnClickListener {
                    delegate?.onPostClick(it, post)
                }
            }
        }
    }

    /**
     * Each getter reads cellBinding with !!, so reading it while the binding is null throws a
     * NullPointerException.
     */
    override val actions: IncludeCardBarBinding
        get() = cellBinding!!.articleView.cardBar

    override val cardTranslationBtn: TextView
        get() = cellBinding!!.articleView.translate

    override val comments: CommentsViews
        get() = cellBinding!!.articleView.comments

    override val rootTranslationBtn: TextView
        get() = cellBinding!!.translate

    override val tags: TextView
        get() = cellBinding!!.articleView.tags

    override val userHeader: IncludeUserHeaderBinding
        get() = cellBinding!!.userView

    fun setupTimeLine(
        showPublished: Boolean,
        updatedAt: Date,
        content: PostTableContent.RichTextPost
    ) {
        cellBinding?.let { binding ->
            val timelineComponents = arrayListOf<String>()
            // The author entry comes first and the date second, joined by " · ". With neither, the
            // text is empty and the view is hidden.
            if (content.contentAuthor.isNotNullOrBlank()) {
                with(itemView.context) {
                    timelineComponents.add(getString(R.string.format_article_by, content.contentAuthor))
                }
            }
            if (showPublished) {
                // The timestamp shown is post.updatedAt, passed in by bind.
                timelineComponents.add(DateFormatter.formatCardDate(itemView.context, updatedAt))
            }
            val text = timelineComponents.joinToString(" · ")
            binding.articleView.posted.run {
                this.text = text
                visibility = if (timelineComponents.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
