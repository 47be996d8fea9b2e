/*
 * Draws a divider drawable across the bottom edge of each visible RecyclerView child but the last,
 * inset by two dimension resources read once at construction. Each pass reuses one Rect for a
 * child's decorated bounds.
 */
package io.brasarel.app.views.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class HorizontalDivider(context: Context, dividerId: Int, paddingStartId: Int, paddingEndId: Int)
    : RecyclerView.ItemDecoration() {

    private val divider: Drawable =
        ContextCompat.getDrawable(context, dividerId)!!
    private val mBounds = Rect()

    private val left = context.resources.getDimension(paddingStartId).toInt()
    private val right = context.resources.getDimension(paddingEndId).toInt()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // Draws nothing while items animate.
        if (parent.isAnimating) { return }
        // No divider is drawn below the last child
        for (childIndex in 0 until childCount - 1) {
            val child = parent.getChildAt(childIndex)

            parent.getDecoratedBoundsWithMargins(child, mBounds)

            // Adding translationY keeps the divider with a child that is sliding, so the divider's
            // bottom matches the child's moved bottom edge.
            val bottom = mBounds.bottom + Math.round(child.translationY)
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, parent.width - right, bottom)
            divider.draw(c)
        }
    }
}
