/*
 * Builds a fresh PagingDataSource for each paged-list generation and keeps the latest one, so
 * invalidate, refresh and retry act on it. Each source is also published through sourceLiveData,
 * which lets state follow that source's LoadingState.
 */
package io.brasarel.sdk.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.DataSource

internal class PagingFactory<In, Out : Any, Query>(
    private var query: Query,
    private val mapper: suspend (In) -> Out,
    private val load: suspend (Query, Int, Int) -> List<In>
) : DataSource.Factory<Int, Out>() {

    private var latestSource: PagingDataSource<In, Out, Query>? = null
    private val sourceLiveData = MutableLiveData<PagingDataSource<In, Out, Query>>()
    val state = sourceLiveData.map { it.state }

    override fun create(): DataSource<Int, Out> {
        // The new source takes the factory's query, so a value set by invalidate applies after
        // reload.
        val source = PagingDataSource(query, mapper, load)
        latestSource = source
        // postValue works from any thread.
        sourceLiveData.postValue(source)
        return source
    }

    fun invalidate(value: Query) {
        query = value
        latestSource?.query = value
        latestSource?.invalidate()
    }

    fun refresh() {
        // Reuses the current query, so only reloading happens.
        invalidate(query)
    }

    fun retry() = latestSource?.retry?.invoke()

}
