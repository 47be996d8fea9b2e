/*
 * Binds an audio post into a feed card. It fills the headline, source, preview image, caption and
 * body text from the post content, using translated fields only when a translation is marked as
 * shown. It also passes an AudioPlayer.Audio, built from the same content, to the card's embedded
 * player along with any saved playback info. The overridden properties give PostCell the sub-views
 * of cellBinding; they use !!, so they throw if read while cellBinding is null. Clicks on the
 * preview, on the read-more action and, conditionally, on the whole card go to
 * delegate.onPostClick.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.load
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardAudioBinding
import io.brasarel.app.media.AudioPlayer
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.bindLongText
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.clearHtmlFormatting
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

class AudioVH(
    root: ViewBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit
) : PostCell<ListItemCardAudioBinding>(root, onAction) {

    /**
     * There are two translate buttons: this one sits on the outer card, and cardTranslationBtn
     * sits inside audioView.
     */
    override val rootTranslationBtn: TextView
        get() = cellBinding!!.translate

    override val actions: IncludeCardBarBinding
        get() = cellBinding!!.audioView.cardActions

    override val userHeader: IncludeUserHeaderBinding
        get() = cellBinding!!.userView

    override val cardTranslationBtn: TextView
        get() = cellBinding!!.audioView.translate

    override val tags: TextView
        get() = cellBinding!!.audioView.tags

    override val comments: CommentsViews
        get() = cellBinding!!.audioView.commentsView

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?,
        mediaPlaybackInfo: MediaPlaybackInfo?
    ) {
        // Content of any other kind is ignored, so the views keep what they showed before.
        if (content !is PostTableContent.Audio) return

        // This is null unless translation.show is true and the fields are the Audio kind, so every
        // ?: below then falls back to the untranslated value.
        val audioTranslation = (translation?.fields as? TranslationEntity.Fields.Audio).takeIf {
            translation?.show == true
        }

        // A null binding makes bind return without touching any view.
        with(cellBinding ?: return) {
            iconPinned.isVisible = post.isPinnedToTopOfNewsFeed
            // The dot appears only when the post is pinned and has a source; a pinned post with a
            // blank source shows the icon without the dot.
            iconPinnedDot.isVisible = post.isPinnedToTopOfNewsFeed && content.source.isNotNullOrBlank()
            source.text = content.source
            source.isVisible = content.source.isNotNullOrBlank()
            headline.text = audioTranslation?.headline ?: post.headline
            headline.isVisible = (audioTranslation?.headline ?: post.headline).isNotNullOrBlank()

            audioView.apply {
                // A null holder yields the text "©null", but the next line hides the view in that
                // case.
                previewCopyright.text = "©${content.preview?.holder}"
                previewCopyright.isVisible = content.preview?.holder.isNotNullOrBlank()

                // The preview falls back to the audio thumbnail. In the next lines, width and
                // height fall back separately, so a preview with a width but no height is sized
                // with the audio's height.
                preview.load(content.preview?.url ?: content.audio?.thumb)
                preview.isVisible = (content.preview?.url ?: content.audio?.thumb).isNotNullOrBlank()
                preview.dimensionRatio(content.preview?.width ?: content.audio?.width, content.preview?.height ?: content.audio?.height)

                caption.text = audioTranslation?.caption ?: content.caption
                caption.isVisible = (audioTranslation?.caption ?: content.caption).isNotNullOrBlank()

                bindLongText(text, readMoreAction, audioTranslation?.text ?: content.text, audioTranslation?.abstract ?: content.abstract)
                postedTime.text = DateFormatter.formatCardDate(
                    audioView.root.context, post.updatedAt
                )
                postedTime.isVisible = !post.options.showAuthor



                // The player always gets the untranslated headline and text, with HTML stripped. A
                // missing url becomes an empty string and a missing duration becomes 0.
                val audio = AudioPlayer.Audio(
                    id = post.id,
                    storyId = post.story.id,
                    channelId = post.channel,
                    title = post.headline,
                    subtitle = content.text?.clearHtmlFormatting(),
                    source = content.source,
                    thumb = content.preview?.url ?: content.audio?.thumb,
                    url = content.audio?.url ?: "",
                    duration = content.audio?.duration ?: 0L,
                    post = post
                )

                playerAudio.setAudio(audio, mediaPlaybackInfo)

                readMoreAction.setOnClickListener {
                    delegate?.onPostClick(it, post)
                }

                preview.setOnClickListener {
                    delegate?.onPostClick(it, post)
                }

                // The card is clickable only while readMoreAction is visible. In the other case
                // the listener is cleared, so a recycled view does not keep a click handler from
                // an earlier post.
                if (readMoreAction.isVisible)
                    this@with.root.setOnClickListener {
                        delegate?.onPostClick(it, post)
                    }
                else this@with.root.setOnClickListener(null)

            }
        }
    }


}
