/*
 * On each frame, builds a clip path from the children on screen and clips the canvas to it. The
 * path holds one rounded rectangle per child and a rectangle below the union of all children. When
 * there are no children, nothing is clipped.
 */
package io.brasarel.media_picker.adapter

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class GalleryItemDecorator(private val radius: Float = 20.0f) : RecyclerView.ItemDecoration() {

    /**
     * The rectangle starts inside out: left and top hold the largest float, and right and bottom
     * hold zero. The first child's min and max therefore replace these values. If the rectangle
     * still equals this value after the loop, there were no children.
     */
    private val defaultRectToClip: RectF = RectF(Float.MAX_VALUE, Float.MAX_VALUE, 0f, 0f)

    // Clips drawing to the rounded bounds of the visible children.
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val path = Path()
        val rectToClip = RectF(defaultRectToClip)
        val rect = Rect()
        var maxBottom = 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, rect)
            // The margins that getDecoratedBoundsWithMargins included are taken back out. For
            // example, bounds 0..100 with 8 px margins on each side become 8..92.
            rect.top += (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            rect.left += (child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            rect.right -= (child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            rect.bottom -=
                (child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

            maxBottom = max(maxBottom, rect.bottom.toFloat())

            rectToClip.left = min(rectToClip.left, rect.left.toFloat())
            rectToClip.top = min(rectToClip.top, rect.top.toFloat())
            rectToClip.right = max(rectToClip.right, rect.right.toFloat())
            rectToClip.bottom = max(rectToClip.bottom, rect.bottom.toFloat())

            path.addRoundRect(RectF(rect), radius, radius, Path.Direction.CW)
        }

        if (rectToClip == defaultRectToClip) {
            return
        }

        val rectToClipAdjusted = RectF(rectToClip).apply {
            top = bottom
            bottom = maxBottom
        }

        // Every contour runs clockwise, so under the path's default winding fill, overlapping
        // shapes merge into one region instead of cancelling each other.
        path.addRect(rectToClipAdjusted, Path.Direction.CW)
        c.clipPath(path)
    }
}
