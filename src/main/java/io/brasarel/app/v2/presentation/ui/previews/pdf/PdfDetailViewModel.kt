/*
 * Backs a post detail screen. On creation it marks the post read, then loads the post once, from a
 * story or from a chat attachment, into a shared flow. Reactions, comments, translation and the
 * view event all derive from that flow. Each of them drops a null post, so a post that cannot be
 * found leaves them silent.
 */
package io.brasarel.app.v2.presentation.ui.previews.pdf

import androidx.lifecycle.viewModelScope
import io.brasarel.app.LocaleUtil
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.base.utils.onFirst
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import io.brasarel.app.utils.reaction
import com.brasarel.reactions.Emoji

class PdfDetailViewModel(
    private val storyId: Long,
    private val chatId: Long,
    private val postId: Long,
) : BaseContentViewModel() {

    /** Sends the reaction picked in the reactions popup for this post. */
    fun react(emoji: Emoji) = postReaction(storyId, postId, emoji.reaction)

    private val setPostRead: SetPostReadUseCase by inject()

    init {
        viewModelScope.launch {
            setPostRead(postId)
        }
    }

    // Post of the story, or the chat attachment when no story is given
    private val post = flow {
        // Eagerly with replay 1 runs this single lookup at creation, and collectors that arrive
        // later still get its result.
        when {
            // A storyId of -1 selects the chat attachment path. If chatId is also -1, the result
            // is null.
            storyId == -1L -> emit(if (chatId != -1L) repo.getAttachment(chatId, postId)?.post else null)
            else -> emit(repo.getPost(storyId, postId)?.post)
        }
    }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    val reactions = combine(
        repo.observeReactions(postId).filterNotNull(),
        post.filterNotNull()
    ) { reactionsTable, postTable ->
        reactionsTable to postTable.options.showReactions
    }

    /**
     * The first source emits the loaded post once. The second keeps the comment flag and count
     * current from the story's post list, matched by postId.
     */
    val comments = merge(
        post.filterNotNull().map { it.options.showComments to it.commentsCount },
        repo.observePosts(storyId).map { it.firstOrNull { it.post.id == postId }?.post }
            .filterNotNull()
            .map { it.options.showComments to it.commentsCount }
    )

    val translation = post.filterNotNull()
        .flatMapLatest {
            // The translation is keyed by post id, version and the current language, so a post
            // with a newer version does not match a stored translation.
            repo.db.translationDao().observe(
                id = it.id,
                version = it.version,
                language = LocaleUtil.language
            )
        }

    val postWithTranslation =
        combine(post.filterNotNull(), translation) { postTable, translationEntity ->
            postTable to translationEntity
        }

    /**
     * onFirst sends the CardView event for the first non-null post only.
     */
    init {
        post
            .filterNotNull()
            .onFirst { Analytics.trackEvent(CardView(it)) }
            .launchIn(viewModelScope)
    }

}
