/*
 * Gives the first list item a top offset and the last item a bottom offset, each defaulting to 16
 * dp.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.utils.android.dpI

class PaddingDecorator(
    private val top: Int = (16).dpI,
    private val bottom: Int = (16).dpI,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // An unresolved view gives -1, which matches the last-item branch only when count is 0.
        val position = parent.layoutManager?.getPosition(view) ?: -1
        val count = parent.adapter?.itemCount ?: 0

        // Position 0 is checked first, so a lone item gets only top padding.
        when (position) {
            0 ->
                outRect.set(0, top, 0, 0)
            count - 1 ->
                outRect.set(0, 0, 0, bottom)
            else ->
                outRect.set(0, 0, 0, 0)
        }
    }
}
