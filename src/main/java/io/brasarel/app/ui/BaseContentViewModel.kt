/*
 * Base ViewModel for content screens that resolves ContentRepository and DeleteComment through
 * Koin and runs every comment, reaction and translation action as a coroutine in viewModelScope,
 * so pending work ends when the ViewModel is cleared. likeComment, postReaction and translate
 * catch and log any Exception. translate also shows a long toast. react records an analytics event
 * first, then hands off to postReaction.
 */
package io.brasarel.app.ui

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.kit.base.LOG
import com.brasarel.reactions.Emoji
import io.brasarel.app.LocaleUtil
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.utils.reaction
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.usecases.comments.DeleteComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseContentViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily by Koin on first access, and shared by subclasses.
     */
    val repo: ContentRepository by inject()

    private val deleteComments: DeleteComment by inject()

    /**
     * Returns no Job, so callers cannot wait for or cancel the deletion.
     */
    fun deleteComment(storyId: Long, postId: Long, id: Long) {
        viewModelScope.launch {
            deleteComments(storyId, postId, id, 0)
        }
    }

    /**
     * The returned Job completes normally even when the request fails, because the error is only
     * logged.
     */
    fun likeComment(storyId: Long, postId: Long, commentId: Long): Job = viewModelScope.launch {
        try {
            repo.postCommentReaction(storyId, postId, commentId)
        } catch (e: Exception) {
            LOG.e("FeedViewModel", "", e)
        }
    }


    /**
     * A reaction picked in the popup for [post]: tracked with the reaction the user had before
     * ([reactions].own), then sent.
     */
    fun react(post: PostTable, reactions: ReactionsTable.Reactions, reaction: Emoji): Job {
        // The event is tracked before the request starts, so it is recorded even if sending later
        // fails.
        Analytics.trackEvent(SendReactionEvent.create(post.id, reaction.reaction, reactions.own))
        // The story id comes from the post itself.
        return postReaction(post.story.id, post.id, reaction.reaction)
    }

    fun postReaction(storyId: Long, postId: Long, reaction: ReactionsTable.Reaction): Job =
        viewModelScope.launch {
            try {
                repo.postReaction(storyId, postId, reaction)
            } catch (e: Exception) {
                LOG.e("FeedViewModel", "", e)
            }
        }

    fun translate(post: PostTable): Job = viewModelScope.launch {
        try {
            repo.translate(post, LocaleUtil.language)
        } catch (e: Exception) {
            Log.e("BaseContentVM", "translate error", e)
            // The toast is shown on the main thread and includes the exception's text.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    Brasarel.getContext(), "Failed to Translate: $e", Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
