package io.brasarel.app.v2.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Marks the first visible item as changed and does nothing when no adapter is set. With any other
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
    // The last visible position is handed to the adapter as the change payload
    adapter?.notifyItemChanged(firstPosition, lastPosition)
}
