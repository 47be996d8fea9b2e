/*
 * Binds a chat post attachment into one of five inflated layouts: plain text, gallery, video,
 * quoted social post and article. Each subclass holds its view binding and, in bind, fills it only
 * when the post is the matching Post subtype. Text, gallery and video share the same rule for
 * collapsing long bodies behind a read-more link. Gallery, video, social and article load a
 * preview image sized by dimensionRatio, and each hides it when no URL is present.
 */
package io.brasarel.app.ui.chat.cells

import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.core.view.updatePadding

import coil.load

import io.kit.base.HtmlUtil
import io.kit.base.LinkUtil
import io.kit.base.extentions.formatString
import io.kit.base.dpI
import io.kit.uimessages.utils.DateUtil
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeAttachmentArticleBinding
import io.brasarel.app.databinding.IncludeAttachmentGalleryBinding
import io.brasarel.app.databinding.IncludeAttachmentSocialBinding
import io.brasarel.app.databinding.IncludeAttachmentTextBinding
import io.brasarel.app.databinding.IncludeAttachmentVideoBinding
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.sdk.domain.entity.Post

sealed class AttachmentBinding {

    /**
     * A null or mismatched post returns early and leaves the views as they were.
     */
    abstract fun bind(item: Post?)

    class TextBinding(val binding: IncludeAttachmentTextBinding) : AttachmentBinding() {
        override fun bind(item: Post?): Unit = binding.run {
            if (item !is Post.Text) return@run
            headline.text = item.headline
            headline.isVisible = item.headline.isNotNullOrBlank()
            text.text = HtmlUtil.formatted(item.text)
            text.isVisible = item.text.isNotNullOrBlank()
            // Runs after the formatted text is set so that links are applied to the final content.
            LinkUtil.applyAll(text)
            // Long texts or texts with many line breaks are collapsed behind a read-more link
            val hasReadMore = item.text.orEmpty()
                .take(360)
                .run { length >= 360 || count { it == '\n' } >= 8 }
            // Int.MAX_VALUE is set instead of skipping the assignment, so a view that earlier
            // showed a collapsed text gets its line limit lifted again.
            text.maxLines = hasReadMore.takeIf { it }?.let { 8 } ?: Int.MAX_VALUE
            text.ellipsize = TextUtils.TruncateAt.END
            attachmentReadMore.isVisible = hasReadMore
            // The 10dp bottom padding is only added while the read-more link is visible; otherwise
            // it is reset to zero.
            root.updatePadding(bottom = if (hasReadMore) 10.dpI else 0)
        }
    }

    class GalleryBinding(val binding: IncludeAttachmentGalleryBinding) : AttachmentBinding() {
        override fun bind(item: Post?): Unit = binding.run {
            if (item !is Post.Gallery) return@run
            root.clipChildren = true
            root.clipToOutline = true
            headline.text = item.headline
            headline.isVisible = item.headline.isNotNullOrBlank()
            // Caption and preview both come from the first gallery entry, so an empty gallery
            // hides both.
            caption.text = item.gallery.firstOrNull()?.description
            caption.isVisible = item.gallery.firstOrNull()?.description.isNotNullOrBlank()
            text.text = HtmlUtil.formatted(item.text)
            text.isVisible = item.text.isNotNullOrBlank()
            LinkUtil.applyAll(text)
            // Long texts or texts with many line breaks are collapsed behind a read-more link
            val hasReadMore = item.text.orEmpty()
                .take(360)
                .run { length >= 360 || count { it == '\n' } >= 8 }
            text.maxLines = hasReadMore.takeIf { it }?.let { 8 } ?: Int.MAX_VALUE
            text.ellipsize = TextUtils.TruncateAt.END
            attachmentReadMore.isVisible = hasReadMore
            root.updatePadding(bottom = if (hasReadMore) 10.dpI else 0)
            val image = item.gallery.firstOrNull()?.image

            preview.isVisible = image?.url.isNotNullOrBlank()
            // The width and height are passed to dimensionRatio as they are, possibly null, when
            // the gallery has no image.
            preview.dimensionRatio(image?.width, image?.height)
            preview.load(item.gallery.firstOrNull()?.image?.url)
        }
    }

    class VideoBinding(val binding: IncludeAttachmentVideoBinding) : AttachmentBinding() {
        override fun bind(item: Post?): Unit = binding.run {
            if (item !is Post.Video) return@run
            root.clipChildren = true
            root.clipToOutline = true
            headline.text = item.headline
            headline.isVisible = item.headline.isNotNullOrBlank()
            caption.text = item.caption
            caption.isVisible = item.caption.isNotNullOrBlank()
            text.text = HtmlUtil.formatted(item.text)
            text.isVisible = item.text.isNotNullOrBlank()
            LinkUtil.applyAll(text)
            // Long texts or texts with many line breaks are collapsed behind a read-more link
            val hasReadMore = item.text.orEmpty()
                .take(360)
                .run { length >= 360 || count { it == '\n' } >= 8 }
            text.maxLines = hasReadMore.takeIf { it }?.let { 8 } ?: Int.MAX_VALUE
            text.ellipsize = TextUtils.TruncateAt.END
            attachmentReadMore.isVisible = hasReadMore
            // The post's own preview image wins over the video thumbnail.
            val url = item.preview?.url ?: item.video?.thumb
            // Width and height fall back independently of the URL, so a preview URL can be paired
            // with the video's dimensions when the preview lacks them.
            val width = item.preview?.width ?: item.video?.width
            val height = item.preview?.height ?: item.video?.height

            preview.isVisible = url.isNotNullOrBlank()
            preview.dimensionRatio(width, height)
            // Unlike the text and gallery cells, this cell does not change the bottom padding when
            // read-more is shown.
            preview.load(url)
        }
    }

    class SocialBinding(val binding: IncludeAttachmentSocialBinding) : AttachmentBinding() {
        override fun bind(item: Post?): Unit = binding.run {
            if (item !is Post.Social) return@run
            // The avatar is loaded with no visibility check, so the view stays visible even
            // without an image URL.
            quoteAuthorAvatar.load(item.quoteAuthorImage)
            quoteAuthorName.text = item.quoteAuthorName
            // Formats the handle with the source, or an empty string if there is none, and a
            // month-and-day date taken from quotePosted, or from createdAt if that is null.
            quoteAuthorHandle.text = root.context.formatString(
                R.string.quote_person_handle,
                item.quoteAuthorHandle,
                item.source.orEmpty(),
                DateUtil.format(item.quotePosted ?: item.createdAt, "MMM d")
            )
            // The quote text is set as plain text, without the HTML formatting or link handling
            // used by the other cells.
            quoteText.text = item.text
            quoteText.isVisible = item.text.isNotNullOrBlank()
            quoteImage.isVisible = item.image?.url.isNotNullOrBlank()
            quoteImage.dimensionRatio(item.image?.width, item.image?.height)
            quoteImage.load(item.image?.url)
        }
    }

    class ArticleBinding(val binding: IncludeAttachmentArticleBinding) : AttachmentBinding() {
        override fun bind(item: Post?): Unit = binding.run {
            if (item !is Post.Article) return@run
            binding.root.clipChildren = true
            binding.root.clipToOutline = true
            preview.isVisible = item.image?.url.isNotNullOrBlank()
            preview.dimensionRatio(item.image?.width, item.image?.height)
            preview.load(item.image?.url)
            root.clipToOutline = true
            // Source and title never have their visibility changed here, while the description is
            // hidden when the abstract is blank.
            source.text = item.source
            title.text = item.title
            description.text = item.abstract
            description.isVisible = item.abstract.isNotNullOrBlank()
        }
    }
}
