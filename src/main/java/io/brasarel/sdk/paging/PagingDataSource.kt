/*
 * Runs each page load on BG, maps every loaded item, and posts Loading, Loaded or Error into
 * state. Failures reach the ErrorHandler, which posts Error. Each load stores itself as retry, so
 * retry reissues the last request with the same params and callback.
 */
package io.brasarel.sdk.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import io.brasarel.sdk.BG
import io.brasarel.sdk.ErrorHandler
import kotlinx.coroutines.launch

internal class PagingDataSource<In, Out : Any, Query>(
    internal var query: Query,
    private val mapper: suspend (In) -> Out,
    private val load: suspend (Query, Int, Int) -> List<In>
) : PositionalDataSource<Out>() {

    val state = MutableLiveData<LoadingState>()
    /**
     * No-op until the first load runs.
     */
    var retry: () -> Unit = {}

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<Out>
    ) {
        // Overwritten by every load, so retry repeats only the most recent request.
        retry = { loadInitial(params, callback) }
        state.postValue(LoadingState.loading())
        BG.launch(ErrorHandler { state.postValue(LoadingState.error(it)) }) {
            // Always starts from position 0, whatever position was requested.
            val list = load(query, 0, params.requestedLoadSize)
            callback.onResult(list.map { mapper(it) }, 0)
            state.postValue(LoadingState.loaded())
        }
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<Out>
    ) {
        // An initial load followed by a range load leaves only the range load retryable.
        retry = { loadRange(params, callback) }
        // Range loads post errors and Loaded, never Loading.
        BG.launch(ErrorHandler { state.postValue(LoadingState.error(it)) }) {
            val list = load(query, params.startPosition, params.loadSize)
            callback.onResult(list.map { mapper(it) })
            state.postValue(LoadingState.loaded())
        }
    }
}
