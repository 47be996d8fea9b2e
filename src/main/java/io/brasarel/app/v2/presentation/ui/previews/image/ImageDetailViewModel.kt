/*
 * Shows one post's image detail: marks the post read on creation, loads the post once into a
 * shared flow, and derives reactions, comment counts, the translation and an analytics event from
 * it. The post flow starts eagerly and replays one value, so every collector reuses the same
 * lookup.
 */
package io.brasarel.app.v2.presentation.ui.previews.image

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
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import io.brasarel.app.utils.reaction
import com.brasarel.reactions.Emoji

class ImageDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long,
) : BaseContentViewModel() {

    /** Sends the reaction picked in the reactions popup for this post. */
    fun react(emoji: Emoji) = postReaction(storyId, postId, emoji.reaction)

    private val setPostRead: SetPostReadUseCase by inject()

    /**
     * Init blocks and property initializers run in declaration order, so this must stay below the
     * setPostRead declaration.
     */
    init {
        viewModelScope.launch {
            setPostRead(postId)
        }
    }

    // Without a story the post is looked up as a chat attachment, if a chat is given
    private val post = flow {
        // A storyId of -1 means no story. Then a chatId of -1 yields a null post, which the
        // filterNotNull calls below drop, so those flows emit nothing.
        val post = if (storyId == -1L) {
            val chat = chatId != -1L
            if (chat) repo.getAttachment(chatId, postId)?.post else null
        } else repo.getPost(storyId, postId)?.post
        emit(post)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Emits only once both a non-null reactions row and the post exist. The flag comes from the
     * post's options.
     */
    val reactions: Flow<Pair<ReactionsTable, Boolean>> = combine(
        repo.observeReactions(postId).filterNotNull(),
        post.filterNotNull()
    ) { reactions, post ->
        reactions to post.options.showReactions
    }

    private val _comments = repo.observePosts(storyId)
        .map { data ->
            data.find { it.post.id == postId }?.post
        }
        .mapNotNull { it }
        .map { post ->
            post.options.showComments to
                    post.commentsCount
        }

    private val _postComments = post.filterNotNull().map { post ->
        post.options.showComments to post.commentsCount
    }

    /**
     * Merges the one-time count from the loaded post with updates from the story's post list.
     * Collectors see whichever source emitted last.
     */
    val comments: Flow<Pair<Boolean, Int>> = merge(
        _postComments, _comments
    )

    /**
     * When post emits, flatMapLatest cancels the previous observation. Rows are keyed by post id,
     * version and the current language.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val translation = post
        .filterNotNull()
        .flatMapLatest { post ->
            repo.db
                .translationDao()
                .observe(
                    post.id,
                    post.version,
                    LocaleUtil.language
                )
        }

    val postWithTranslation: Flow<Pair<PostTable, TranslationEntity?>> = combine(
        post.filterNotNull(),
        translation
    ) { post, translation ->
        Pair(post, translation)
    }

    /**
     * Must follow the declaration of post, which would otherwise still be null here.
     */
    init {
        post.filterNotNull().onFirst { post ->
            Analytics.trackEvent(CardView(post = post))
        }.launchIn(viewModelScope)
    }
}
