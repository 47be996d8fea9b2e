/*
 * Drives a post search screen from one query state flow that `search` sets. Each new query value
 * cancels and restarts a prefix lookup of stored queries into `queries`, and a non-blank query is
 * saved once the text has not changed for 2 seconds. Separately, `posts` waits 300 ms after the
 * last change and then switches to a fresh pager, which inserts story separators between posts.
 * History, pin, unpin and delete actions pass through to the injected use cases.
 */
package io.brasarel.app.ui.search

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import io.brasarel.app.R
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.app.ui.search.models.HistoryItem
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.domain.entity.search.PostSearchQuery
import io.brasarel.sdk.domain.usecases.search.DeleteAllPostSearchQueries
import io.brasarel.sdk.domain.usecases.search.DeletePostSearchQuery
import io.brasarel.sdk.domain.usecases.search.GetSearchQueries
import io.brasarel.sdk.domain.usecases.search.GetSearchQueriesDataSource
import io.brasarel.sdk.domain.usecases.search.PinPostSearchQuery
import io.brasarel.sdk.domain.usecases.search.SavePostSearchQuery
import io.brasarel.sdk.domain.usecases.search.UnPinPostSearchQuery
import io.brasarel.search.domain.use_cases.SearchPosts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class SearchViewModel: BaseContentViewModel() {

    private val context by inject<Context>()

    private val searchPosts by inject<SearchPosts>()

    private val _query = kotlinx.coroutines.flow.MutableStateFlow("")

    val reactions = repo.observeReactions()

    val translations = repo.observeTranslation()

    private val saveSearch by inject<SavePostSearchQuery>()

    private val searchQueries by inject<GetSearchQueries>()

    private val getHistory by inject<GetSearchQueriesDataSource>()

    private val pinSearchQuery by inject<PinPostSearchQuery>()

    private val unpinSearchQuery by inject<UnPinPostSearchQuery>()

    private val deleteSearchQuery by inject<DeletePostSearchQuery>()

    private val deleteAllSearchQueries by inject<DeleteAllPostSearchQueries>()

    val queries = MutableStateFlow<List<PostSearchQuery>>(listOf())

    var openKeyboard = true

    /**
     * Read each time a paging source is created, so a change takes effect on the next source; -1
     * is sent until it is set.
     */
    var channel: Long = -1

    private var suggestionsJob: Job? = null

    init {

        // This stage runs before debounce, so suggestions refresh on every change; cancelling the
        // previous job stops an older, slower lookup from overwriting newer results.
        _query.onEach {
            suggestionsJob?.cancel()
            suggestionsJob = viewModelScope.launch(Dispatchers.IO) {
                // The text with '%' appended is passed as the pattern, so an empty query passes
                // just '%'.
                val found = searchQueries("$it%")
                withContext(Dispatchers.Main) { queries.value = found }
            }
        }.debounce(2000).filter { it.isNotBlank() }.onEach {
            // Typing "c", "ca", "cat" and then pausing saves only "cat", once.
            viewModelScope.launch(Dispatchers.IO) {
                saveSearch(it)
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Returns a story before the first post and between adjacent posts whose story ids differ, and
     * null otherwise. Posts from stories 1, 1, 2 give story 1 before the first post and story 2
     * between the second and third.
     */
    private fun calculateSeparators(l: PostEntity?, r: PostEntity?): Any? =
        if (l == null && r != null) { r.post.story }
        else if(l != null && r != null && l.post.story.id != r.post.story.id) { r.post.story }
        else null

    private fun makePager(query: String?): Flow<PagingData<Any>> {

        val q = query

        // Null, blank or one-character queries return empty data without building a pager.
        return if(q == null || q.isBlank() || q.length < 2) {
            flowOf(PagingData.empty())
        } else {
            Pager(
                config = PagingConfig(
                    pageSize = 20
                ),
                initialKey = null,
                pagingSourceFactory = {
                    searchPosts(channelId = channel, term = q, offset = 0)
                }
            ).flow.map { d -> d.insertSeparators { l, r -> calculateSeparators(l, r) } }
        }

    }

    /**
     * flatMapLatest drops the previous pager's flow as soon as a newer debounced query arrives.
     */
    val posts: Flow<PagingData<Any>> = _query.debounce(300)
        .flatMapLatest {
            makePager(it)
        }

    fun search(query: String) {
        _query.value = query
    }

    /**
     * The result always has at least one element, either Empty alone or a Header followed by one
     * Item per stored query; two queries give [Header, Item, Item].
     */
    val history: Flow<List<HistoryItem>> = getHistory("%").map {
        items ->

        val list = mutableListOf<HistoryItem>()

        if(items.size == 0) {
            list.add(HistoryItem.Empty)
        } else {
            list.add(HistoryItem.Header)
        }

        list.addAll(items.map { HistoryItem.Item(it) })

        list

    }

    fun pinQuery(item: PostSearchQuery) = viewModelScope.launch {

        val pinned = pinSearchQuery(item.query)
        // A false result from the use case is shown as a short toast; viewModelScope runs this on
        // the main thread, which the toast needs.
        if(!pinned) {
            Toast.makeText(
                context,
                R.string.pin_search_query_error,
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    fun unPinQuery(item: PostSearchQuery) = viewModelScope.launch {

        unpinSearchQuery(item.query)

    }

    fun deleteQuery(item: PostSearchQuery) = viewModelScope.launch {

        deleteSearchQuery(item.query)

    }

    fun deleteHistory() = viewModelScope.launch {

        deleteAllSearchQueries()

    }

}
