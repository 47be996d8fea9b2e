/*
 * Small helpers for view visibility and scrolling a RecyclerView.
 */
package io.kit.uimessages.utils

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Deprecated("")
fun View.visible(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Does nothing unless the layout manager is a LinearLayoutManager or a subclass of it.
 */
fun RecyclerView.scrollToPositionWithOffset(position: Int, offset: Int) {
    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
}
