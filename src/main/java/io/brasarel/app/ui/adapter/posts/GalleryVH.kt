package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest
import coil.util.CoilUtils

import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardGalleryBinding
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.bindLongText
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

@SuppressLint("SetTextI18n")
class GalleryVH(
    root: ViewBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit,
) : PostCell<ListItemCardGalleryBinding>(root, onAction) {

    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?
    ) {
        // Content that is not a gallery returns at once, so the views keep whatever an earlier
        // bind left in them.
        val gallery = content as? PostTableContent.Gallery ?: return
        // The translation counts only when its fields are of the gallery kind and show is true.
        // Otherwise translate is null and each field below falls back to the original.
        val translate = (translation?.fields as? TranslationEntity.Fields.Gallery)
            ?.takeIf { translation?.show == true }
        cellBinding?.apply {
            // Header
            headline.text = translate?.headline ?: post.headline
            headline.isVisible = (translate?.headline ?: post.headline).isNotNullOrBlank()
            iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
            // The dot after the pin icon appears only when a source is also shown beside it.
            iconPinnedDot.isVisible = post.isPinnedToTopOfNewsFeed && gallery.source.isNotNullOrBlank()
            // source
            source.text = gallery.source
            source.isVisible = gallery.source.isNotNullOrBlank()
            // image
            galleryView.apply {
                val page = gallery.gallery.firstOrNull()
                val image = page?.image
                // The view's ratio comes from the first image's width and height, which are set
                // before the load is enqueued.
                this.gallery.dimensionRatio(image?.width, image?.height)
                // A new request is enqueued only when the view's last result came from a different
                // URL. Rebinding the same post therefore does not load its image again.
                if (CoilUtils.result(this.gallery)?.request?.data != image?.url) {
                    Coil.imageLoader(this.gallery.context).enqueue(
                        ImageRequest.Builder(this.gallery.context)
                            .data(image?.url).target(this.gallery)
                            .build()
                    )
                }
                // holder
                galleryCopyright.text = "©${image?.holder}"
                // The text is set even when the holder is null (giving "©null"), but the label is
                // then hidden.
                galleryCopyright.isVisible = image?.holder.isNotNullOrBlank()
                // count
                galleryCountLabel.text = "1/${gallery.gallery.size}"
                // A gallery of 5 pages shows "1/5". A single page hides the counter.
                galleryCount.isVisible = gallery.gallery.size > 1
                // caption
                caption.text = translate?.captions?.firstOrNull() ?: page?.description
                // The first translated caption wins over the page's description. The caption is
                // hidden if neither is present.
                caption.isVisible = (translate?.captions?.firstOrNull() ?: page?.description).isNotNullOrBlank()
            }
            // Text
            bindLongText(
                tvText = this.galleryView.text,
                tvReadMore = this.galleryView.readMoreAction,
                text = translate?.text ?: gallery.text,
                abstractText = translate?.abstract ?: gallery.abstract,
            )
            this.galleryView.postedTime.text = DateFormatter.formatCardDate(galleryView.root.context, post.updatedAt)
            // The posted time shows only when the post options do not ask for the author to be
            // shown.
            this.galleryView.postedTime.isVisible = !post.options.showAuthor
            // actions
            galleryView.readMoreAction.setOnClickListener { v -> delegate?.onPostClick(v, post) }
            // This reads the visibility that bindLongText set above, so it must run after that
            // call. Clearing the listener keeps a reused cell from opening the post it showed
            // before.
            if (galleryView.readMoreAction.isVisible) {
                root.setOnClickListener { v -> delegate?.onPostClick(v, post) }
            } else root.setOnClickListener(null)
            galleryView.gallery.setOnClickListener { v -> delegate?.onPostClick(v, post) }
        }
    }

    /**
     * These getters force-unwrap cellBinding and throw if it is null when read.
     */
    override val tags: TextView
        get() = cellBinding!!.galleryView.tags
    override val userHeader: IncludeUserHeaderBinding
        get() = cellBinding!!.userView
    override val rootTranslationBtn: TextView
        get() = cellBinding!!.translate
    override val actions: IncludeCardBarBinding
        get() = cellBinding!!.galleryView.cardActions
    override val cardTranslationBtn: TextView
        get() = cellBinding!!.galleryView.translate
    override val comments: CommentsViews
        get() = cellBinding!!.galleryView.commentsView
}
