/*
 * Reports changes of vertical scroll direction on a RecyclerView, ignoring steps smaller than the
 * tolerance and calling the block only when the direction differs from the last one reported.
 */
package io.brasarel.app.utils.android

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

fun RecyclerView.addOnScrollDirectionChangeListener(tolerance: Int = 0, block: (ScrollDirection) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {

        // Starts idle, so the first nonzero scroll past the tolerance always fires.
        private var direction = ScrollDirection.IDDLE

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (abs(dy) < tolerance) {
                return
            }

            val direction = when {
                dy > 0 -> ScrollDirection.BOTTOM
                dy < 0 -> ScrollDirection.TOP
                else -> ScrollDirection.IDDLE
            }

            if (direction != this.direction) {
                this.direction = direction
                block(direction)
            }
        }
    })
}
