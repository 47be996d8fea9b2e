package io.brasarel.app.v2.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Marks the visible items as changed and does nothing when no adapter is set or nothing is visible. With any other
 * layout manager the first position is RecyclerView.NO_POSITION.
 */
fun RecyclerView.notifyVisibleItems() {
    val firstPosition = when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }
    val lastPosition = when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
        else -> 0
    }
    if (firstPosition == RecyclerView.NO_POSITION || lastPosition < firstPosition) return
    // The whole visible range is handed to the adapter as changed
    adapter?.notifyItemRangeChanged(firstPosition, lastPosition - firstPosition + 1)
}
