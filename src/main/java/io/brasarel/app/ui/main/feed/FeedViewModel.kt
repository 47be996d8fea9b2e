/*
 * Follows the active channel and, for each distinct channel, builds a paged feed, works out
 * whether the user may edit, and reports the feed's load state. The channel flow is shared by
 * canEdit and news, and both restart through transformLatest when it emits, so a channel switch
 * cancels the old stories observation and the old pager. Feed pages keep only sections that have
 * content for their type, are cast to Any, and are cached in the view model scope. loadMore asks
 * the repository for more of the active channel's feed.
 */
package io.brasarel.app.ui.main.feed

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map

import io.brasarel.app.BuildConfig
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.data.repo.feed.FeedRemoteMediator
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.Role

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.get

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class)
class FeedViewModel() : BaseContentViewModel() {

    companion object {
        const val TAG = "FeedViewModel"

        /**
         * Drops stories that are published but left out of the news feed, keeps the channel's
         * stories whose ids remain, then decides by role. For example, a Reader with one matching
         * story that is not readOnly and has accessToReader gets true. If no stories match, every
         * role gets false.
         */
        fun canEdit(channel: Channel, stories: List<StoryTable>) =
            stories.filterNot { !it.includeInNewsFeed && it.published }
                .map { it.id }
                .toSet()
                .let { storyIds ->
                    channel.stories
                        .filter { storyIds.contains(it.id) }
                }.let { filtered ->
                    when (channel.role) {
                        Role.Admin, Role.Editor, Role.StaffAccess -> filtered.isNotEmpty()
                        Role.EditorLimited -> filtered.filter { !it.readOnly }
                            .any { it.accessToEditorLimited }

                        Role.Reader -> filtered.filter { !it.readOnly }
                            .any { it.accessToReader }

                        Role.Unknown -> false
                    }
                }
    }

    /**
     * The replay of 1 and Eagerly start give late collectors, such as the combine below, the
     * current channel at once. distinctUntilChanged stops an equal channel from rebuilding the
     * pager.
     */
    val channel = repo.observeActiveChannel()
        .filterNotNull()
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * The combine pairs the latest story list with the latest channel, so a role change also
     * recomputes the result.
     */
    val canEdit = channel
        .transformLatest { channel ->
            emitAll(repo.observeStories(channel.id))
        }.combine(channel) { stories, channel ->
            canEdit(channel, stories)
        }

    val news = channel
        .transformLatest { channel ->
            val pagingConfig = PagingConfig(
                pageSize = 200,
                prefetchDistance = 15,
                enablePlaceholders = false,
                initialLoadSize = 15
            )

            // Both mediator dependencies come from Koin through get().
            val remoteMediator = FeedRemoteMediator<FeedSectionDto>(channel.id, get(), get())

            val pager = Pager(
                config = pagingConfig,
                remoteMediator = remoteMediator,
                pagingSourceFactory = newsPagingSourceFactory(viewModel = this@FeedViewModel, channel = channel),
            )
            emitAll(pager.flow)
        }.map { pagingData ->
            pagingData.filter { filterFeedSections(it) }
        }.map { pagingData ->
            pagingData.map { it as Any }
        }
        .cachedIn(viewModelScope)

    /**
     * Returns after's story only when the flag is on and after starts a new story. That happens
     * when before has no post but after does, or when both posts have different story ids. In
     * every other case it returns null.
     */
    private fun calculateStorySeparators(
        before: FeedSectionDto?,
        after: FeedSectionDto?,
    ): PostTable.Story? {
        var story: PostTable.Story? = null
        if (BuildConfig.POSTED_IN_HEADERS && (before != null || after != null)) {
            if (before?.post == null && after?.post != null) {
                //Set Story from after item
                story = after.post?.post?.story!!
            } else if (before?.post != null && after?.post != null) {
                if (before.post?.post?.story?.id != after.post?.post?.story?.id) {
                    story = after.post?.post?.story
                }
            }
        }

        return story
    }

    // 0 = single post, 1 = carousel of posts, 2 = chats
    internal fun filterFeedSections(item: FeedSectionDto) = when (item.item.type) {
        0 -> item.post != null
        1 -> !item.posts.isNullOrEmpty()
        2 -> !item.chats.isNullOrEmpty()
        else -> false
    }

    /**
     * The news value is ignored, so a state is emitted only after news has produced a page, and
     * again whenever either flow emits.
     */
    val state = repo.feedState
        .combine(news) { state, _ ->
            when (state) {
                is ContentRepository.LoadState.Error -> state
                ContentRepository.LoadState.Loading -> state
                else -> state
            }
        }

    /**
     * The channel comes from Brasarel.activeChannel rather than from the channel flow above.
     */
    fun loadMore() = viewModelScope.launch {
        repo.loadFeed(Brasarel.activeChannel, false)
    }
}
