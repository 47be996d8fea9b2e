/*
 * Scroll listener that calls loadMore when the last visible item nears the end of the list. After
 * a call it stays in the Loading state and makes no new request until the adapter's item count
 * changes, which it takes as the previous load finishing.
 */
package io.brasarel.app.ui.adapter.util

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessRecyclerOnScrollListener(
    val lm: LinearLayoutManager,
    val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {
    private var prevTotal = 0
    private var state = LoadState.NotLoading

    enum class LoadState { NotLoading, Loading }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(
            recyclerView,
            dx,
            dy
        )
        // A missing adapter counts as 0 items, which the total > 5 check keeps from triggering a
        // load.
        val total = recyclerView.adapter?.itemCount ?: 0
        val pos = lm.findLastVisibleItemPosition()

        // A changed item count means the previous load has finished
        if (prevTotal != total) {
            state = LoadState.NotLoading
        }
        prevTotal = total

        // Request more once the last visible item is within 5 of the end
        if (pos >= total - 5 && state == LoadState.NotLoading && total > 5) {
            Log.d(
                "EndlessScroller",
                "end of data"
            )
            // Set before invoking so scroll events during the load cannot request again; with 20
            // items, last visible position 15 triggers once.
            state = LoadState.Loading
            loadMore.invoke()
        }
    }
}
