/*
 * Binds a social-media quote post into a card. bind() returns early unless the content is Social.
 * It takes translated fields only when the translation is shown and of the Social type. It sets
 * the headline and then fills the social include: the quoted author, pin icons, quote text, image
 * gallery and date. Taps on the include root and the gallery both go to delegate.onPostClick.
 * bindQuoteAuthor is an extension on IncludeSocialBinding, so it reaches the include's views
 * directly. The getters map PostCell's shared views into this layout with !!.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import io.kit.base.glide.textImage
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeSocialBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardSocialBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.setGallery
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import java.util.Date

class SocialVH(root: ViewBinding, onAction: (BaseNewsAdapter.Action) -> Unit)
    : PostCell<ListItemCardSocialBinding>(root, onAction) {

    override val rootTranslationBtn: TextView get() = cellBinding!!.translate

    override val userHeader: IncludeUserHeaderBinding get() = cellBinding!!.userView

    override val actions: IncludeCardBarBinding get() = cellBinding!!.socialView.cardActions

    override val cardTranslationBtn: TextView get() = cellBinding!!.socialView.translate

    override val comments: CommentsViews get() = cellBinding!!.socialView.highlightedComments

    override val tags: TextView get() = cellBinding!!.socialView.tags

    @SuppressLint("SetTextI18n")
    private fun IncludeSocialBinding.bindQuoteAuthor(content: PostTableContent.Social) {
        Coil.imageLoader(personAvatar.context).enqueue(
            ImageRequest.Builder(personAvatar.context)
                .data(content.person.image ?: (content.person.name).textImage())
                .target(personAvatar)
                .transformations(CircleCropTransformation())
                .build()
        )
        personName.text = content.person.name
        personInfo.text =
            "@${content.person.handle} via ${content.source} · ${
                DateFormatter.format(
                    content.posted ?: Date(),
                    "MMM d"
                )
            }"
    }

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?
    ) {
        if (content !is PostTableContent.Social) {
            return
        }
        // Hidden translations, or translations whose fields are not Social, yield null, so the
        // original fields are used.
        val translationFields = (translation?.fields as? TranslationEntity.Fields.Social)
            .takeIf { translation?.show == true }

        cellBinding?.headline?.let {
            it.text = translationFields?.headline ?: post.headline
            // A blank translated headline hides the view even when post.headline has text.
            it.isVisible = (translationFields?.headline ?: post.headline).isNotNullOrBlank()
        }

        cellBinding?.socialView?.apply {
            bindQuoteAuthor(content)

            iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
            // Unlike the rich-text card, the dot shows whenever the post is pinned, with no source
            // check.
            iconPinnedDot.isVisible = post.isPinnedToTopOfNewsFeed

            quoteText.text = translationFields?.quote ?: content.text
            // Visibility follows the original content.text, not the translated quote. A translated
            // quote appears only when the original text is non-blank.
            quoteText.isVisible = content.text?.isNotBlank() == true

            // The gallery is filled even for an empty list, and the next line then hides its root.
            quoteImage.setGallery(content.images)
            quoteImage.root.isVisible = content.images.isNotEmpty()

            posted.apply {
                text = DateFormatter.formatCardDate(root.context, post.updatedAt)
                // The card date shows only when the author header is hidden.
                isVisible = !post.options.showAuthor
            }

            root.setOnClickListener { v ->
                delegate?.onPostClick(v, post)
            }
            // Gallery taps go to the same handler as taps on the include root.
            quoteImage.gallery.setOnClickListener { v ->
                delegate?.onPostClick(v, post)
            }
        }
    }
}
