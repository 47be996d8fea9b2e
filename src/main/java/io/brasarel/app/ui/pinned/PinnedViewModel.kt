/*
 * Exposes the posts of the active channel's pinned story and loads more of them from the
 * repository. As each channel arrives, the news pipeline copies its id, pinned story id and name
 * into mutable fields. loadMore reads those fields, so loading needs a channel to have been
 * collected first. A separate collector in init looks up the story record for the same pinned id.
 */
package io.brasarel.app.ui.pinned

import androidx.lifecycle.viewModelScope
import io.kit.base.LOG
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PinnedViewModel : BaseContentViewModel() {

    var story: StoryTable? = null
    var storyId: Long? = null
    var channelId: Long = -1L
    var storyTitle: String = ""

    var state: MutableStateFlow<ContentRepository.LoadState> = repo.pinnedState
    val channel: Flow<Channel> = repo.observeActiveChannel()
        .filterNotNull()

    // Posts of the active channel's pinned story, re-emitted whenever the load state changes
    val news: StateFlow<List<PostEntity>> = channel.onEach {
            // These fields are only written here, and loadMore reads them to decide what to fetch.
            channelId = it.id
            storyId = it.pinned
            storyTitle = it.name
        }
        .flatMapLatest { repo.observePosts(it.pinned ?: -1L ) }
        .combine(state) { pinned, _ -> pinned }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        channel
            .filterNotNull()
            .map {
                // A missing pinned id becomes -1, the same fallback the posts query uses.
                repo.getStory(it.pinned ?: -1L)
            }
            .onEach { story = it }
            .launchIn(viewModelScope)

        loadMore()
    }

    fun loadMore(): Job = viewModelScope.launch {
        try {
            // While storyId is null, for example when init calls this before any channel has been
            // seen, it returns without loading; any exception is logged and not rethrown.
            repo.loadMorePinnedItems(channelId, storyId ?: return@launch)
        } catch (err: Exception) {
            LOG.e("FeedViewModel", "", err)
        }
    }
}
