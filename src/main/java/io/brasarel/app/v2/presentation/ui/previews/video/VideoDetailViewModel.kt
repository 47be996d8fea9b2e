/*
 * Backs a detail screen for one video post. On creation it marks the post read, then loads the
 * post once, from its story or from chat attachments. That single result is shared eagerly with a
 * replay of one, so every derived flow reuses the same load instead of querying again. Reactions,
 * comment state and translation each combine the shared post with repository observers. The first
 * non-null post is also handed to onFirst for a CardView analytics event.
 */
package io.brasarel.app.v2.presentation.ui.previews.video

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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import io.brasarel.app.utils.reaction
import com.brasarel.reactions.Emoji

class VideoDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long,
) : BaseContentViewModel() {

    /** Sends the reaction picked in the reactions popup for this post. */
    fun react(emoji: Emoji) = postReaction(storyId, postId, emoji.reaction)

    private val setPostRead: SetPostReadUseCase by inject()

    /**
     * The launch is not awaited, so loading the post below does not wait for the read mark.
     */
    init {
        viewModelScope.launch {
            setPostRead(postId)
        }
    }

    // Loads the post from its story, or from the chat attachments when there is no story (-1 means unset)
    private val post: SharedFlow<PostTable?> = flow {
        // storyId is checked first, so with storyId=-1 and chatId=5 the attachment lookup runs.
        val entity = when {
            storyId != -1L -> { repo.getPost(storyId, postId) }
            chatId != -1L -> { repo.getAttachment(chatId, postId) }
            else -> null
        }
        // A missing entity emits null, which every consumer drops through filterNotNull.
        emit(entity?.post)
    }.shareIn(viewModelScope, started = SharingStarted.Eagerly, 1)


    /**
     * combine emits only once both the reactions and the post have produced a value.
     */
    val reactions: Flow<Pair<ReactionsTable, Boolean>> =
        combine(repo.observeReactions(postId).filterNotNull(), post.filterNotNull()) { r, p ->
            r to p.options.showReactions
        }

    private val _comments: Flow<Pair<Boolean, Int>> =
        repo.observePosts(storyId).transform {
            // Returning from transform skips the emission when the post is absent from the story's
            // list.
            emit(it.find { p -> p.post.id == postId }?.post ?: return@transform)
        }
        .map {
            it.options.showComments to it.commentsCount
        }

    private val _postComments = post.filterNotNull().map {
        it.options.showComments to it.commentsCount
    }

    /**
     * merge passes values from both sources through as they arrive.
     */
    val comments: Flow<Pair<Boolean, Int>> = merge(_postComments, _comments)

    val translation: Flow<TranslationEntity?> = post.filterNotNull().transformLatest {
        emitAll(repo.db.translationDao().observe(it.id, it.version, LocaleUtil.language))
    }

    val postWithTranslation: Flow<Pair<PostTable, TranslationEntity?>> =
        combine(post.filterNotNull(), translation) { post, translation -> post to translation }


    /**
     * This init must stay below post's initializer, because property initializers and init blocks
     * run in declaration order and post would otherwise still be null here.
     */
    init {
        post.filterNotNull().onFirst {
            Analytics.trackEvent(CardView(it))
        }.launchIn(viewModelScope)
    }

}
