/*
 * Binds a video post into a news-list card, filling the headline, pin markers, source, preview
 * image, caption, long text and posted time, and routing taps to the delegate's post click. The
 * overridden getters hand PostCell the card's shared sub-views (user header, translation buttons,
 * tags, comments, action bar), and each reads cellBinding with !!, so they may only be used while
 * a binding is attached. bind uses translated fields when a video-type translation exists and is
 * marked to show; otherwise it falls back to the post and content values one field at a time. The
 * preview image is loaded asynchronously through Coil's shared image loader.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardVideoBinding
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
class VideoVH(
    root: ViewBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit
) : PostCell<ListItemCardVideoBinding>(root, onAction) {

    override val userHeader: IncludeUserHeaderBinding
        get() = cellBinding!!.userView

    override val rootTranslationBtn: TextView
        get() = cellBinding!!.translate
    override val cardTranslationBtn: TextView
        get() = cellBinding!!.videoView.translate

    override val tags: TextView
        get() = cellBinding!!.videoView.tags
    override val comments: CommentsViews
        get() = cellBinding!!.videoView.commentsView

    override val actions: IncludeCardBarBinding
        get() = cellBinding!!.videoView.cardActions

    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?,
    ) {
        // Non-video content returns before any view is touched, so the views keep whatever an
        // earlier bind left in them.
        if(content !is PostTableContent.Video) return

        // Step 1) determine what fields to bind
        val fields = (translation?.fields as? TranslationEntity.Fields.Video?)
            ?.takeIf { translation.show }

        // Step 2) bind
        val binding = cellBinding ?: return

        with(binding) {
            headline.text = fields?.headline ?: post.headline
            // The fallback only applies when the translated headline is null: a blank translated
            // headline hides the view and does not fall back to post.headline.
            headline.isVisible = fields?.headline?.isNotNullOrBlank()
                ?: post.headline.isNotNullOrBlank()
            iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
            // The dot separates the pin icon from the source label, so it shows only when both are
            // present.
            iconPinnedDot.isVisible = post.isPinnedToTopOfNewsFeed && content.source.isNotNullOrBlank()
            source.text = content.source
            source.isVisible = content.source.isNotNullOrBlank()

            val preview = content.preview
            val video = content.video
            videoView.previewCopyright.text = "©${preview?.holder}"
            videoView.previewCopyright.isVisible = preview?.holder.isNotNullOrBlank()
            // fall back to the video thumbnail when there is no preview image
            Coil.imageLoader(videoView.preview.context).enqueue(
                ImageRequest.Builder(videoView.preview.context)
                    .data(preview?.url ?: video?.thumb)
                    .target(videoView.preview)
                    .build()
            )
            videoView.preview.isVisible = true
            // Width and height fall back to the video independently, so a preview with width 640
            // and no height gets 640 paired with the video's height.
            videoView.preview.dimensionRatio(preview?.width ?: video?.width, preview?.height ?: video?.height)

            videoView.caption.text = fields?.caption ?: content.caption
            videoView.caption.isVisible = (fields?.caption ?: content.caption).isNotNullOrBlank()
            bindLongText(videoView.text, videoView.readMoreAction, fields?.text ?: content.text, fields?.abstract ?: content.abstract)

            videoView.postedTime.text = DateFormatter.formatCardDate(videoView.root.context, post.updatedAt)
            //show postedTime when no userheader is set / shown
            videoView.postedTime.isVisible = !post.options.showAuthor

            videoView.readMoreAction.setOnClickListener {
                delegate?.onPostClick(it, post)
            }
            // This reads readMoreAction's visibility after bindLongText has run on it, so moving
            // the check above that call would make it use the previous bind's state. Clearing the
            // listener matters because views are reused.
            if (videoView.readMoreAction.isVisible) {
                binding.root.setOnClickListener {
                    delegate?.onPostClick(it, post)
                }
            } else binding.root.setOnClickListener(null)
            // The preview is made visible on every bind, so it always opens the post, whatever the
            // read-more state.
            videoView.preview.setOnClickListener {
                delegate?.onPostClick(it, post)
            }



        }
    }

}
