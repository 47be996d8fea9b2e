/*
 * Backs the detail screen of a text post. On creation it marks the post read and loads the post
 * once, from a story or, without a story id, from a chat attachment. That single load is shared,
 * with the last value replayed, so reactions, comment counters, translation and the card-view
 * event all use it. Reactions and story comment counts also follow live repository updates.
 */
package io.brasarel.app.v2.presentation.ui.previews.text

import androidx.lifecycle.viewModelScope
import io.brasarel.app.LocaleUtil
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.base.utils.onFirst
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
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

class TextDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long
) : BaseContentViewModel() {

    /** Sends the reaction picked in the reactions popup for this post. */
    fun react(emoji: Emoji) = postReaction(storyId, postId, emoji.reaction)

    private val setPostRead: SetPostReadUseCase by inject()

    init {
        // Runs once per view model, whether or not the post itself can be loaded.
        viewModelScope.launch {
            setPostRead(postId)
        }
    }

    // The post belongs to a story, or to a chat attachment when no story id is given (-1).
    private val post: SharedFlow<PostTable?> = flow {
        if (storyId == -1L) {
            if (chatId != -1L) {
                val attachment = repo.getAttachment(chatId, postId)
                emit(attachment?.post)
                return@flow
            }
            // With neither id set, null is emitted; every consumer filters nulls, so nothing
            // downstream emits.
            emit(null)
            return@flow
        }
        val post = repo.getPost(storyId, postId)
        emit(post?.post)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Nothing is emitted until both a reaction row and the post exist; afterwards each reaction
     * change re-emits with the post's showReactions flag.
     */
    val reactions: Flow<Pair<ReactionsTable, Boolean>> = repo
        .observeReactions(postId)
        .filterNotNull()
        .combine(post.filterNotNull()) { reactions, post ->
            reactions to post.options.showReactions
        }

    /**
     * Mirrors counters from the live story list; mapNotNull skips lists that do not contain this
     * post.
     */
    private val _comments: Flow<Pair<Boolean, Int>> = repo
        .observePosts(storyId)
        .mapNotNull { posts ->
            posts.firstOrNull { it.post.id == postId }?.post
        }.map {
            it.options.showComments to it.commentsCount
        }

    private val _postComments: Flow<Pair<Boolean, Int>> = post
        .filterNotNull().map {
            it.options.showComments to it.commentsCount
        }

    /**
     * Both sources share one shape, and whichever emits last is the current value.
     */
    val comments: Flow<Pair<Boolean, Int>> = merge(_postComments, _comments)

    /**
     * transformLatest drops the previous DAO observation when a new post arrives; the row is keyed
     * by post id, version and current language.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val translation: Flow<TranslationEntity?> = post
        .filterNotNull()
        .transformLatest { post ->
            emitAll(
                repo
                    .db
                    .translationDao()
                    .observe(post.id, post.version, LocaleUtil.language)
            )
        }

    /**
     * Emits only after the translation flow has produced a value, which may be null.
     */
    val postWithTranslation: Flow<Pair<PostTable, TranslationEntity?>> =
        post.filterNotNull().combine(translation) { post, translation ->
            post to translation
        }

    init {
        // Replay of one on the shared post lets this collector, started after eager sharing, still
        // receive the loaded post.
        post.filterNotNull().onFirst {
            Analytics.trackEvent(CardView(it))
        }.launchIn(viewModelScope)
    }
}
