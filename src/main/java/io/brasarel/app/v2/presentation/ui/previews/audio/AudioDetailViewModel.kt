/*
 * Builds the state of an audio post's detail screen from its story, chat and post ids. The post is
 * loaded once into a replayed shared flow. The reactions, comments, translation and analytics
 * streams all start from its non-null value, so if no source id is set, none of them emit.
 */
package io.brasarel.app.v2.presentation.ui.previews.audio

import androidx.lifecycle.viewModelScope
import io.brasarel.app.LocaleUtil
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.base.utils.onFirst
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import io.brasarel.app.utils.reaction
import com.brasarel.reactions.Emoji

/**
 * A storyId or chatId of -1L counts as unset; when both are set, the story wins.
 */
class AudioDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long
) : BaseContentViewModel() {

    /** Sends the reaction picked in the reactions popup for this post. */
    fun react(emoji: Emoji) = postReaction(storyId, postId, emoji.reaction)

    /**
     * Koin resolves this lazily, on first use in the init block below.
     */
    private val setPostRead: SetPostReadUseCase by inject()

    init {
        viewModelScope.launch {
            setPostRead.invoke(postId)
        }
    }

    // Loads the post from its story, or from the chat as an attachment; null when neither is set
    private val post =
        flow {
            // Shared eagerly with a replay of one, so the repository is queried once and late
            // collectors still receive the result, even null.
            emit(
                (if (storyId != -1L) {
                    repo.getPost(storyId, postId)
                } else if (chatId != -1L) {
                    repo.getAttachment(chatId, postId)
                } else {
                    null
                })?.post
            )
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Emits only after both a reaction value and the post exist, pairing each reactions update
     * with the post's showReactions flag.
     */
    val reactions = repo.observeReactions(postId).filterNotNull()
        .combine(post.filterNotNull()) { reactions, post ->
            reactions to post.options.showReactions
        }

    /**
     * Picks this post out of each story list update; lists without it are skipped.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val _comments = repo.observePosts(storyId)
        .mapNotNull { it.firstOrNull { it.post.id == postId }?.post }
        .map { it.options.showComments to it.commentsCount }

    private val _postComments = post.filterNotNull()
        .map { it.options.showComments to it.commentsCount }

    /**
     * The loaded post usually gives the first pair, and later story updates replace it as they
     * arrive.
     */
    val comments: Flow<Pair<Boolean, Int>> = merge(
        _postComments,
        _comments,
    )

    /**
     * transformLatest cancels the previous database observation when a new post arrives; the
     * lookup keys on post version and app language.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val translation: Flow<TranslationEntity?> = post.filterNotNull()
        .transformLatest { post ->
            emitAll(
                repo.db.translationDao()
                    .observe(post.id, post.version, LocaleUtil.language)
            )
        }

    /**
     * Emits only after the translation flow's first value, which may be null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val postWithTranslation = post.filterNotNull()
        .combine(
            translation
        ) { post, translation ->
            post to translation
        }

    init {
        // The post flow emits a single value, so at most one CardView event is tracked.
        post
            .filterNotNull()
            .onFirst { post ->
                Analytics.trackEvent(
                    event = CardView(post)
                )
        }.launchIn(viewModelScope)
    }
}
