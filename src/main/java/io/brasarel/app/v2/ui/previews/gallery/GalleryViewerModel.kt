/*
 * Loads one post for a full-screen gallery viewer and turns it into a list of images with
 * captions. The post is read once, from a chat attachment or from a story depending on which ids
 * are -1, and shared with every derived flow. Translations for the post's id, version and current
 * language are combined with the post to build the images. Comment settings and reactions come
 * from separate repository flows. On creation the post is marked read, and card-view analytics run
 * when events are enabled.
 */
package io.brasarel.app.v2.ui.previews.gallery

import androidx.lifecycle.viewModelScope
import io.brasarel.app.LocaleUtil
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.base.utils.onFirst
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import io.brasarel.app.utils.reaction
import com.brasarel.reactions.Emoji

class GalleryViewerModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long,
    private val enableEvents: Boolean
) : BaseContentViewModel() {

    /** Sends the reaction picked in the reactions popup for this post. */
    fun setReaction(emoji: Emoji) = postReaction(storyId, postId, emoji.reaction)

    private val setPostRead: SetPostReadUseCase by inject()

    init {
        // Runs in viewModelScope, so marking the post read is cancelled if the model is cleared
        // before it finishes.
        viewModelScope.launch {
            setPostRead.invoke(postId)
        }
    }

    /**
     * The lookup runs once: storyId -1 with a chatId reads an attachment, and both -1 emit null,
     * which filterNotNull drops, so no gallery appears. Eager sharing with replay 1 starts the
     * load at creation and hands the same post to later collectors.
     */
    val post = flow {
        if (storyId == -1L && chatId != -1L) {
            emit(repo.getAttachment(chatId, postId)?.post)
        } else if (storyId == -1L) {
            emit(null)
        } else {
            emit(repo.getPost(storyId, postId)?.post)
        }
    }
        .filterNotNull()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val translation = post
        .filterNotNull()
        .transformLatest {
            // transformLatest cancels the previous translation observation whenever a new post
            // arrives.
            emitAll(repo.db.translationDao().observe(it.id, it.version, LocaleUtil.language))
        }

    val postWithTranslation = combine(
        post.filterNotNull(),
        translation,
    ) { post, translation ->
        post to translation
    }

    val gallery = postWithTranslation
        .map { it.first.mapPost(it.second) }

    /**
     * Watches the whole story's post list, so comment counts stay live even though post is read
     * once; nothing is emitted while the post is missing from that list.
     */
    val comments = repo.observePosts(storyId)
        .map { it.find { it.post.id == postId }?.post }
        .filterNotNull()
        .map { it.options.showComments to it.commentsCount }

    /**
     * Emits only after both a non-null reactions value and the post are available.
     */
    val reactions = combine(
        repo.observeReactions(postId).filterNotNull(),
        post.filterNotNull()
    ) { reactions, post ->
        reactions to post.options.showReactions
    }

    init {
        trackView()
    }


    /**
     * Only gallery, audio, social and PDF content produce images; every other type yields an empty
     * list.
     */
    private fun PostTable.mapPost(translation: TranslationEntity?) = when (val content = content) {
        is PostTableContent.Gallery -> content.toGallery(translation)
        is PostTableContent.Audio -> content.toGallery(translation)
        is PostTableContent.Social -> content.toGallery(translation)
        is PostTableContent.Video -> emptyList<Image>()
        is PostTableContent.Article -> emptyList<Image>()
        is PostTableContent.Text -> emptyList<Image>()
        is PostTableContent.Pdf -> content.toGallery(translation)
        is PostTableContent.Thread -> emptyList<Image>()
        is PostTableContent.RichTextPost -> emptyList<Image>()
    }

    fun PostTableContent.Gallery.toGallery(translation: TranslationEntity?): List<Image> {
        val captions = (translation?.fields as? TranslationEntity.Fields.Gallery)?.captions
        // Translated captions apply only when the translation is marked shown. They are matched by
        // index and fall back to the image's own description: with three images and two captions,
        // the third keeps its description.
        val captionList = if (translation?.show == true) captions else null
        return gallery.mapIndexed { i, gal ->
            Image(gal.image.url, gal.image.holder, captionList?.getOrNull(i) ?: gal.description)
        }
    }

    fun trackView() {
        // With events disabled nothing is tracked; otherwise tracking waits for the shared post to
        // load.
        if (enableEvents) {
            post.filterNotNull()
                .onFirst {
                    Analytics.trackEvent(CardView(it))
                }
                .launchIn(viewModelScope)
        }
    }

    fun PostTableContent.Audio.toGallery(translation: TranslationEntity?): List<Image> {
        val audioCaption = (translation?.fields as? TranslationEntity.Fields.Audio)?.caption
        val caption = caption
        val captionList = if (translation?.show == true) audioCaption else null
        // A preview image takes precedence over the audio thumbnail, and both use the same caption
        // choice.
        preview?.let {
            return listOf(Image(it.url, it.holder, captionList ?: caption))
        }
        audio?.let {
            it.thumb?.let { url ->
                return listOf(Image(url, it.holder, captionList ?: caption))
            }
        }
        return emptyList()
    }

    fun PostTableContent.Pdf.toGallery(translation: TranslationEntity?): List<Image> {
        val audioCaption = (translation?.fields as? TranslationEntity.Fields.Audio)?.caption
        val captionList = if (translation?.show == true) audioCaption else null
        // The preview is used when present; otherwise the list is empty.
        preview?.let {
            return listOf(Image(it.url, it.holder, captionList ?: caption))
        }
        preview?.url?.let { url ->
            return listOf(Image(url, preview?.holder, captionList ?: caption))
        }
        return emptyList()
    }

    fun PostTableContent.Social.toGallery(translation: TranslationEntity?): List<Image> {
        // Social images never carry captions, and the translation is ignored.
        return images.map { Image(it.url, it.holder, null) }
    }

    class Image(
        val image: String,
        val copyright: String?,
        val caption: String?
    )
}
