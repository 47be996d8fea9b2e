/*
 * Returns false for an empty list, or when the layout manager is missing or not a
 * LinearLayoutManager.
 */
package io.brasarel.base.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isAtStart(): Boolean {
    return (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0
}
