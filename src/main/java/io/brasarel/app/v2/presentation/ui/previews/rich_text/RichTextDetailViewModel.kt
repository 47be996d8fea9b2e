/*
 * Holds the state for one post's rich-text view. On creation it marks the post read and logs an
 * analytics view for the stored post. The rich text is loaded through the content use case. The
 * stored post is loaded once, and its options decide the reactions and comments values. Comment
 * state merges the one-shot post with live updates from the story's post list.
 */
package io.brasarel.app.v2.presentation.ui.previews.rich_text

import androidx.lifecycle.viewModelScope
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.base.utils.onFirst
import io.brasarel.sdk.DataResponse
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.usecases.post.GetRichTextUseCaseImpl
import io.brasarel.sdk.domain.entity.RichText
import io.brasarel.sdk.domain.usecases.posts.GetRichTextUseCase
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import io.brasarel.app.utils.reaction
import com.brasarel.reactions.Emoji

class RichTextDetailViewModel(
    val storyId: Long,
    val chatId: Long,
    val postId: Long,
) : BaseContentViewModel() {

    /** Sends the reaction picked in the reactions popup for this post. */
    fun react(emoji: Emoji) = postReaction(storyId, postId, emoji.reaction)

    private val setPostRead: SetPostReadUseCase by inject()
    private val _getContent: GetRichTextUseCase by inject()

    init {
        // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            setPostRead(postId)
        }
    }

    /**
     * Starts on the first collector and replays the latest value to later collectors.
     */
    val content: SharedFlow<DataResponse<RichText, GetRichTextUseCaseImpl.Errors>> =
        _getContent(storyId, postId).shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // A story id of -1 means there is no stored post to load
    val post: SharedFlow<PostTable> = flow {
        // The null is dropped by filterNotNull, so for a story id of -1 post never emits.
        // Reactions, post-based comments and the analytics event then stay silent too.
        if (storyId == -1L) emit(null)
        else {
            val entity = repo.getPost(
                storyId,
                postId
            )
            // Also null when the repository has no entity for this story and post, and is dropped
            // the same way.
            emit(entity?.post)
        }
    }.filterNotNull().shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Emits only after both sources have a value, then again on each reaction change, paired with
     * the post's latest showReactions flag.
     */
    val reactions: Flow<Pair<ReactionsTable, Boolean>> = this.repo.observeReactions(
        postId = postId
    ).filterNotNull().combine(post) { r, p ->
        r to p.options.showReactions
    }

    /**
     * Live source that re-emits whenever the story's posts change, skipping lists that lack this
     * post.
     */
    private val _comments = repo.observePosts(storyId)
        .mapNotNull { chatPosts ->
            chatPosts.firstOrNull { it.post.id == postId }?.post
        }
        .map { post -> post.options.showComments to post.commentsCount }

    private val _postComments = this.post.map { post -> post.options.showComments  to post.commentsCount}

    /**
     * Collectors receive values from both sources in arrival order, so whichever emitted last is
     * the current state.
     */
    val comments: Flow<Pair<Boolean, Int>> = merge(_postComments, _comments)

    init {
        post.filterNotNull().onFirst {
            Analytics.trackEvent(CardView(it))
        }.launchIn(viewModelScope)
    }
}
