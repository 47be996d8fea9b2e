package io.brasarel.app.ui.main.stories

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The stories of the active channel, as stored by the last content refresh (ContentRepository
 * keeps them in Room and reports the refresh in storiesState).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StoriesViewModel : ViewModel(), KoinComponent {

    private val repo: ContentRepository by inject()

    val state: StateFlow<ContentRepository.LoadState> get() = repo.storiesState

    private val channelStories: Flow<List<StoryTable>> = repo.observeActiveChannel()
        .filterNotNull()
        .flatMapLatest { repo.observeStories(it.id) }

    /** Every story of the channel (the stories tab). */
    val stories: Flow<PagingData<StoryTable>> = channelStories.map { PagingData.from(it) }

    /** Only the stories marked for the second mix tab (the stories2 tab). */
    val stories2: Flow<PagingData<StoryTable>> =
        channelStories.map { list -> PagingData.from(list.filter { it.includeInMixTab2 }) }
}
