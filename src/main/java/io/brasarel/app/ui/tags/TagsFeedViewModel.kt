/*
 * Builds a paged feed of posts for one channel and tag: a Pager loads pages of 20 from the
 * tag-post search use case and inserts a story header before the first post and wherever the story
 * changes. Reactions and translations are separate repository flows that the screen combines with
 * the paged posts. Every user action (reacting, liking or deleting a comment, translating)
 * launches a coroutine in viewModelScope. The Factory lambda carries the channel and tag ids into
 * the constructor.
 */
package io.brasarel.app.ui.tags

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import io.kit.base.LOG
import io.brasarel.app.LocaleUtil
import io.brasarel.base.arch.BaseViewModel
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.usecases.comments.DeleteComment
import io.brasarel.search.domain.use_cases.TagPosts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TagsFeedViewModel(
    private val channelId: Long,
    private val tagId: Long
) : BaseViewModel<Unit>(), KoinComponent {
    private val repo by inject<ContentRepository>()
    private val context by inject<Context>()
    private val searchPosts by inject<TagPosts>()
    private val deleteComments by inject<DeleteComment>()


    val reactions: Flow<List<ReactionsTable>> =
        repo.observeReactions()


    val translations: Flow<List<TranslationEntity>> = repo.observeTranslation()

    /**
     * Items are typed Any because the separators put story objects between the PostEntity items.
     */
    val posts: Flow<PagingData<Any>> = Pager(
        PagingConfig(
            pageSize = 20
        )
    ) {
        // Paging calls this lambda for each new PagingSource, so every invalidation runs the
        // search again with the same ids.
        searchPosts(channelId, tagId)
    }.flow.map {
        it.insertSeparators { o, f ->
            calculateSeparators(o, f)
        }
    }

    fun deleteComment(storyId: Long, postId: Long, id: Long) {
        viewModelScope.launch {
            deleteComments(storyId, postId, id, 0)
        }
    }


    /**
     * Failures are logged and swallowed; the returned Job lets a caller wait for or cancel the
     * request.
     */
    fun likeComment(storyId: Long, postId: Long, commentId: Long) = viewModelScope.launch {
        try {
            repo.postCommentReaction(
                storyId,
                postId,
                commentId
            )
        } catch (e: Exception) {
            LOG.e("FeedViewModel", "", e)
        }
    }

    fun postReaction(storyId: Long, postId: Long, reaction: ReactionsTable.Reaction) = viewModelScope.launch {
        try {
            repo.postReaction(storyId, postId, reaction)
        } catch (e: Exception) {
            LOG.e("FeedViewModel", "", e)
        }
    }

    /**
     * The language is read when the coroutine runs, so a locale change applies to the next
     * translation.
     */
    fun translate(post: PostTable) = viewModelScope.launch {
        try {
            val lang = LocaleUtil.language
            repo.translate(post, lang)
        } catch (e: Exception) {
            Log.e("BaseContentVM", "translate error", e)
            // A Toast has to be shown on the main thread, so the failure message switches to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                Toast.makeText(Brasarel.getContext(), "Failed to Translate: $e", Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        // A story header goes before the first post and wherever the story changes.
        private fun calculateSeparators(o: PostEntity?, f: PostEntity?) =
            when {
                o == null && f != null -> f.post.story
                // For story ids 5, 5, 7 this yields a header for story 5 before the first post and
                // one for story 7 before the third; with f null (end of list) nothing is added.
                o != null && f != null && o.post.story.id != f.post.story.id -> f.post.story
                else -> null
            }

        val Factory = { channelId: Long, tagId: Long ->
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(
                    modelClass: Class<T>,
                    extras: CreationExtras
                ): T {
                    // A TagsFeedViewModel is returned whatever modelClass is requested.
                    return TagsFeedViewModel(channelId, tagId) as T
                }
            }
        }
    }
}
