/*
 * Supplies an article detail screen with one post, its reaction state and comment counts, and
 * marks the post read. The post is fetched once into an eagerly started shared flow with replay 1,
 * so the reaction, comment and analytics flows reuse that single fetch. Comment state also follows
 * the story's live post list.
 */
package io.brasarel.app.v2.presentation.ui.previews.article

import android.util.Log
import androidx.lifecycle.viewModelScope
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.base.utils.onFirst
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import io.brasarel.app.utils.reaction
import com.brasarel.reactions.Emoji

class ArticleDetailViewModel(
    private val storyId : Long,
    private val chatId: Long,
    private val postId : Long
) : BaseContentViewModel() {

    /** Sends the reaction picked in the reactions popup for this post. */
    fun onReactionSelected(emoji: Emoji) = postReaction(storyId, postId, emoji.reaction)

    private val setPostRead : SetPostReadUseCase by inject()

    /**
     * Marks the post read as soon as the model is created, independent of whether the post loads.
     */
    init {
        viewModelScope.launch {
            setPostRead(postId)
        }
    }

    // -1 means the id is absent: load from the story, else from the chat, else emit nothing found
    @OptIn(ExperimentalCoroutinesApi::class)
    val post = flow {
        if (storyId == -1L) {
            if (chatId != -1L) {
                val post = repo.getAttachment(chatId, postId)
                emit(post?.post)
            } else {
                emit(null)
            }
        } else {
            val story = repo.getPost(storyId, postId)
            emit(story?.post)
        }
    }.onEach {
        // Logs every fetched value, including null when nothing was found.
        Log.d("ArticleDetailViewModel", it.toString())
    }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * combine waits until both sources have a non-null value, so a post that is never found means
     * no reaction state is ever emitted.
     */
    val reactions: Flow<Pair<ReactionsTable, Boolean>> = combine(
        repo.observeReactions(postId).filterNotNull(),
        post.filterNotNull()
    ) { state, post ->
        state to post.options.showReactions
    }

    /**
     * Picks this post out of each new story list and skips lists that do not contain it.
     */
    private val _comments = repo.observePosts(storyId)
        .mapNotNull { items -> items.firstOrNull { it.post.id == postId }?.post }
        .map { it.options.showComments to it.commentsCount }

    private val _postComments = post.filterNotNull()
        .map { it.options.showComments to it.commentsCount }


    /**
     * merge keeps no order between its sources, so whichever emits last sets the shown comment
     * state.
     */
    val comments = merge(
        _postComments,
        _comments
    )

    init {
        // Tied to the shared post flow, so the view event is built from the loaded post, not from
        // the id.
        post.filterNotNull().onFirst {
            Analytics.trackEvent(CardView(it))
        }.launchIn(viewModelScope)
    }

}
