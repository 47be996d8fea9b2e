/*
 * Builds a LiveData stream of paged lists whose items come from the supplied load function and
 * mapper, with no placeholders and pages of pageSize. It also exposes the current source's loading
 * state, plus refresh and retry. Setting query invalidates the live source so it reloads.
 */
package io.brasarel.sdk.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlin.properties.Delegates

class Pager<In, Out : Any, Query>(
    query: Query,
    mapper: suspend (In) -> Out,
    load: suspend (query: Query, startPosition: Int, loadSize: Int) -> List<In>,
    pageSize: Int = 30
) {


    var query by Delegates.observable(query) { _, _, newValue -> factory.invalidate(newValue) }

    internal val factory = PagingFactory(query, mapper, load)

    private val config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(pageSize)
        .setInitialLoadSizeHint(pageSize)
        .build()

    val data = LivePagedListBuilder(factory, config).build()

    /**
     * switchMap follows only the newest source's state, dropping updates from replaced sources.
     */
    val state = factory.state.switchMap { it }

    fun refresh() = factory.refresh()

    fun retry() = factory.retry()

}
