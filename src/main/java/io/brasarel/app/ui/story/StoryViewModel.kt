/*
 * Loads one story and its posts and exposes them to the UI as shared flows, plus a load state that
 * refresh drives from Loading to Success or Error. Construction starts a refresh and re-runs it
 * for each PostPublished app event. The story and posts flows start collecting eagerly in
 * viewModelScope, and news and canEdit are built from them.
 */
package io.brasarel.app.ui.story

import android.util.Log
import androidx.lifecycle.viewModelScope
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.AppEvent
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.canEditStory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StoryViewModel(
    private val channelId: Long,
    private val storyId: Long
) : BaseContentViewModel() {

    /**
     * Property initializers and init blocks run in source order, so this must stay above init,
     * whose refresh writes to it.
     */
    val state = MutableStateFlow<ContentRepository.LoadState>(ContentRepository.LoadState.Loading)

    init {
        refresh()
        // Events stamped earlier than this moment are dropped, so only posts published after
        // construction trigger a refresh.
        val currentTime = System.currentTimeMillis()
        Brasarel.events.events
            .filterNotNull()
            .filter { it.time >= currentTime }
            .map { it.event }
            .filter { it is AppEvent.PostPublished }
            .onEach {
                it as AppEvent.PostPublished
                refresh()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Set on each story emission and empty until the first one; eager sharing keeps it current
     * even with no collectors.
     */
    var storyTitle: String = ""
    /**
     * A replay of one lets later subscribers such as canEdit, news and the UI get the latest story
     * at once.
     */
    val story = repo.observeStory(channelId, storyId)
        .filterNotNull()
        .onEach { storyTitle = it.title }
        .shareIn(viewModelScope, started = SharingStarted.Eagerly, replay = 1)

    /**
     * There is no replay, so a collector that subscribes after an emission waits for the next one;
     * news subscribes eagerly at construction.
     */
    val posts = repo.observePosts(storyId)
        .filterNotNull()
        .shareIn(viewModelScope, started = SharingStarted.Eagerly)

    /**
     * combine recomputes whenever either the channel or the story emits a new value.
     */
    val canEdit = repo.observeActiveChannel()
        .filterNotNull()
        .combine(story) { channel, story ->
            channel.canEditStory(story.id) && !story.isReadOnly
        }

    /**
     * Emits only after both flows have produced a value, with the story first: a story S with
     * posts [p1, p2] becomes [S, p1, p2].
     */
    val news = story.combine(posts) { story, posts ->
        mutableListOf<Any>(story).apply {
            addAll(posts)
        }
    }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = emptyList())

    /**
     * Failures are returned rather than thrown, and both callers ignore the Result, so a failed
     * page load never triggers a retry.
     */
    private suspend fun loadPosts(): Result<Int> {
        return runCatching {
            repo.loadMoreStoryItems(
                channelId = channelId,
                storyId = storyId
            )
        }
    }

    fun loadMore() = viewModelScope.launch {
        loadPosts()
    }

    fun refresh() = viewModelScope.launch {
        state.value = ContentRepository.LoadState.Loading
        runCatching {
            var errorString = ""

            // Three attempts whose exceptions are only logged, then a last one whose failure becomes the error state
            repeat(3) { attempt ->
                try {
                    repo.refreshStoryData(channelId)
                    loadPosts()

                    var size = repo.getStoryItems(
                        channelId = channelId,
                        storyId = storyId
                    )
                    delay(500)

                    state.value = ContentRepository.LoadState.Success(
                        empty = size == 0,
                        endOfPagination = true
                    )
                    // Leaves the whole coroutine, which skips the remaining attempts and the final
                    // one below.
                    return@launch
                } catch (e: Exception) {
                    Log.d("runWithRetry", "failed on $attempt attempt, error: $errorString", e)
                    delay(1000)
                }
            }

            // This attempt is outside any try, so its exception reaches onFailure and becomes the
            // Error state.
            repo.refreshStoryData(channelId)
            loadPosts()

            var size = repo.getStoryItems(
                channelId = channelId,
                storyId = storyId
            )
            delay(500)

            state.value = ContentRepository.LoadState.Success(
                empty = size == 0,
                endOfPagination = true
            )

        }.onFailure {
            state.value = ContentRepository.LoadState.Error(it)
        }
    }
}
