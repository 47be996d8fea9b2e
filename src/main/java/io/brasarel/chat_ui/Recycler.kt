/*
 * Adds a scroll listener that reports, each time scrolling settles, the adapter's item count and
 * the last visible position.
 */
package io.brasarel.chat_ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.onScrollStoppedAt(block: (lastItemIndex: Int, lastVisibleIndex: Int) -> Unit) =
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast requires a LinearLayoutManager; e.g. 20 items with the final row
                // showing yields block(20, 19).
                val lastVisibleIndex =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val lastItemIndex = recyclerView.adapter?.itemCount ?: 0
                block(lastItemIndex, lastVisibleIndex)
            }
        }
    })
