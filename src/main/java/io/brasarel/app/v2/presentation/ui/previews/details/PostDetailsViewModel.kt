/*
 * Backs a single post's detail screen. On creation it marks the post read, then loads the post
 * once, from a story or, when no story id is given, from a chat attachment, and shares that result
 * with later subscribers. Reaction and comment state are flows built from repository observation
 * plus the loaded post's display options. User actions each launch in the view model scope, and
 * like, reaction and translation failures are logged rather than thrown.
 */
package io.brasarel.app.v2.presentation.ui.previews.details

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import io.kit.base.LOG
import io.brasarel.app.LocaleUtil
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.base.arch.BaseViewModel
import io.brasarel.base.utils.onFirst
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.usecases.comments.DeleteComment
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostDetailsViewModel(
    private val storyId: Long,
    private val chatId: Long,
    internal val postId: Long
) : BaseViewModel<PostDetailsEvent>(), KoinComponent {

    private val repo: ContentRepository by inject()
    private val deleteComments: DeleteComment by inject()
    private val setPostRead: SetPostReadUseCase by inject()


    init {
        viewModelScope.launch {
            setPostRead(postId)
        }
    }

    /**
     * When both ids are -1 this emits null and completes, so collectors that filter nulls never
     * get a post. Eager sharing with a replay of 1 starts the load at construction and hands the
     * result to late collectors.
     */
    val post: SharedFlow<PostTable?> = flow {
        val entity = if (storyId == -1L) {
            if (chatId == -1L) {
                emit(null)
                return@flow
            } else {
                // no story given: fetching the attachment from the chat
                repo.getAttachment(chatId, postId)
            }
        } else {
            repo.getPost(storyId, postId)
        }

        emit(entity?.post)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Emits only once both a non-null reactions row and a non-null post exist, pairing the
     * reactions with the post's showReactions option.
     */
    val reactions: Flow<Pair<ReactionsTable, Boolean>> =
        combine(
            repo.observeReactions(postId).filterNotNull(),
            post.filterNotNull()
        ) { a, b -> a to b.options.showReactions }

    /**
     * Each emission of the story's posts is searched for this post id; emissions without it are
     * dropped.
     */
    val comments: Flow<Pair<Boolean, Int>> =
        repo.observePosts(storyId)
            .mapNotNull { it.firstOrNull { it.post.id == postId }?.post }
            .map { it.options.showComments to it.commentsCount }

    fun deleteComment(storyId: Long, postId: Long, id: Long) {
        viewModelScope.launch {
            deleteComments(storyId, postId, id, 0)
        }
    }

    fun likeComment(storyId: Long, postId: Long, commentId: Long) =
        viewModelScope.launch {
            // Exceptions are caught and logged so a failed request does not surface from the
            // launched coroutine.
            try {
                repo.postCommentReaction(storyId, postId, commentId)
            } catch (e: Exception) {
                LOG.e("FeedViewModel", "", e)
            }
        }

    fun postReaction(storyId: Long, postId: Long, reaction: ReactionsTable.Reaction) =
        viewModelScope.launch {
            try {
                repo.postReaction(storyId, postId, reaction)
            } catch (e: Exception) {
                LOG.e("FeedViewModel", "", e)
            }
        }

    /**
     * This block must stay below the post declaration, because property initializers and init
     * blocks run in source order and post would otherwise still be unset here.
     */
    init {
        post.filterNotNull().onFirst {
            Analytics.trackEvent(CardView(it))
        }.launchIn(viewModelScope)
    }

    fun translate(post: PostTable) = viewModelScope.launch {
        try {
            repo.translate(post, LocaleUtil.language)
        } catch (e: Exception) {
            Log.e("BaseContentVM", "translate error", e)

            // The failure toast is shown on the main dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(Brasarel.context, "Failed to Translate: $e", Toast.LENGTH_LONG).show()
            }
        }
    }
}
