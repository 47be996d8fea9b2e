package io.brasarel.app.v2.presentation.ui.settings

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the last item of a list (the footer, e.g. the app version row) at the bottom of the
 * RecyclerView when the items above it don't fill the view: the footer gets a top offset of the
 * space left over. When the list is taller than the view, the footer simply follows the others.
 */
class StickyFooterItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        if (position == RecyclerView.NO_POSITION || count == 0 || position != count - 1) {
            outRect.setEmpty()
            return
        }
        val footerHeight = measuredHeightOf(view, parent)
        // Height of the other items: only known when all of them are laid out on screen.
        var contentHeight = 0
        var laidOut = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (child === view || childPosition == RecyclerView.NO_POSITION || childPosition >= count - 1) continue
            val lm = parent.layoutManager
            contentHeight += if (lm != null) {
                lm.getDecoratedMeasuredHeight(child) +
                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0)
            } else {
                child.height
            }
            laidOut++
        }
        if (laidOut < count - 1) {
            outRect.setEmpty()
            return
        }
        val free = parent.height - parent.paddingTop - parent.paddingBottom - contentHeight - footerHeight
        outRect.set(0, free.coerceAtLeast(0), 0, 0)
    }

    private fun measuredHeightOf(view: View, parent: RecyclerView): Int {
        if (view.measuredHeight <= 0) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
        }
        return view.measuredHeight
    }
}
