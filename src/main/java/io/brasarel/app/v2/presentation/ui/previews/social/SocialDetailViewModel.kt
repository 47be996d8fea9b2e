/*
 * Supports a social post detail screen: it marks the post read, loads the post once, and derives
 * the reaction and comment-count streams from it. The post is read from a story, or from a chat
 * attachment when there is no story. Comment counts come from both the one-time post and the live
 * story post list. Either source can update them.
 */
package io.brasarel.app.v2.presentation.ui.previews.social

import androidx.lifecycle.viewModelScope
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.base.utils.onFirst
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class SocialDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long,
) : BaseContentViewModel() {
    private val setPostRead by inject<SetPostReadUseCase>()

    init {
        viewModelScope.launch {
            setPostRead(postId)
        }
    }

    // -1 means "not set": without a story the post is looked up as a chat attachment
    val post = flow {
        // If both ids are -1 the post is null, so the filterNotNull calls below keep reactions and
        // comments from ever emitting.
        if (storyId == -1L) {
            if (chatId != -1L) emit(repo.getAttachment(chatId, postId)?.post)
            else emit(null)
        } else {
            emit(repo.getPost(storyId, postId)?.post)
        }
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * combine emits only after both a non-null reactions value and a post have arrived.
     */
    val reactions = repo.observeReactions(postId)
        .filterNotNull()
        .combine(post.filterNotNull()) { reactions, post ->
            reactions to post.options.showReactions
        }

    private val _comments = repo
        .observePosts(storyId)
        .map {
            // A story list that does not contain the post yields null and is skipped.
            it.find { x -> x.post.id == postId }?.post
        }.filterNotNull()
        .map {
            it.options.showComments to it.commentsCount
        }

    private val _postComments = post
        .filterNotNull()
        .map {
            it.options.showComments to it.commentsCount
        }

    /**
     * merge emits whichever source produced a value most recently, with no ordering between them.
     */
    val comments = merge(_postComments, _comments)

    /**
     * This init must stay below post, because initializers run top to bottom and post would still
     * be null if it ran earlier.
     */
    init {
        post.filterNotNull()
            .onFirst {
                Analytics.trackEvent(CardView(it))
            }.launchIn(viewModelScope)
    }
}
