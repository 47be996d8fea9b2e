package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import io.brasarel.app.R

/**
 * Subclass of [Toolbar] which will center its content view horizontally on the Toolbar.
 * This works by measuring the current 'start' and 'end' bounds left free by the other
 * children, and then moving the content horizontally if needed.
 */
class CenteredToolbar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : Toolbar(context, attributeSet) {

    /**
     * Looked up on first use rather than in the constructor, because children declared in XML are
     * added only after construction.
     */
    private val content by lazy { findViewById<ConstraintLayout>(R.id.toolbar_content) }

    /**
     * First pass for Layout, calculates the bounds the content may occupy. Once it has them,
     * it can then adjust the content layout horizontally if required.
     *
     * @param changed whether this view's bounds have changed since the last layout
     * @param l       the left position, relative to parent
     * @param t       the top position, relative to parent
     * @param r       the right position, relative to parent
     * @param b       the bottom position, relative to parent
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Super positions every child first, so the left and right edges read below are current
        // for this pass.
        super.onLayout(changed, l, t, r, b)
        val startEnd = calculateTitleBoundLimits()
        layoutTitleCenteredHorizontally(content, startEnd)
    }

    /**
     * Measures the current bounds of the Toolbar, minus the other visible children, to see where
     * the content can be moved to in order to layout center on the Toolbar whilst still avoiding
     * those children.
     *
     * @return a [android.util.Pair] where [android.util.Pair.first] is the start and
     * [android.util.Pair.second] is the end horizontal layout bound.
     */
    private fun calculateTitleBoundLimits(): Pair<Int, Int> {
        val width = measuredWidth
        val halfWidth = width / 2

        // Note: these are positions to the left and right of the Toolbar center respectively.
        // They essentially represent the lower and upper bounds where we can move the content
        // horizontally if required. If there are no other children in the way, these
        // values will represent the padding at the start and end of the Toolbar.
        var start: Int = paddingLeft
        var end = width - paddingRight

        // Iterate through all the visible child views other than the content and consider
        // them as limits for the content.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children hold no space, and the content must not limit itself.
            if (child.visibility == View.GONE || child === content) {
                continue
            }
            // The child is to the left of the center of the Toolbar and further right than the
            // last found limit.
            if (child.right in (start + 1) until halfWidth) {
                start = child.right
            }
            // The child is to the right of the center of the Toolbar and further left than the
            // last found limit.
            if (child.left in (halfWidth + 1) until end) {
                end = child.left
            }
        }
        return Pair(start, end)
    }

    /**
     * Second pass for Layout, adjusts the horizontal layout of the given view such that its
     * center lies at the horizontal center of the Toolbar.
     *
     * @param titleToCenter     the view which will be tweaked so that it's horizontally
     * centered within the Toolbar.
     * @param titleBoundLimits  the current left and right limits of the view. If the centered
     * view overlaps either bound it will be re-measured and re-laid out to avoid doing so.
     */
    private fun layoutTitleCenteredHorizontally(titleToCenter: View, titleBoundLimits: Pair<Int, Int>) {
        val width = measuredWidth
        val titleWidth = titleToCenter.measuredWidth
        // Centers on the whole toolbar, not on the free space. For width 400 and title 120, left
        // is 140 and right is 260.
        var left = width / 2 - titleWidth / 2
        var right = left + titleWidth

        // How far the centered view overlaps the left limit
        val leftDiff = Math.max(titleBoundLimits.first - left, 0)

        // How far the centered view overlaps the right limit
        val rightDiff = Math.max(right - titleBoundLimits.second, 0)

        // If either of the above is positive, we need to shrink the view symmetrically
        val diff = Math.max(leftDiff, rightDiff)
        // Both sides shrink by the larger overlap, so the center stays put. With start 56, end 344
        // and title 300: left 50 gives leftDiff 6, right 350 gives rightDiff 6, and the result is
        // 56..344, re-measured to exactly 288.
        if (diff > 0) {
            left += diff
            right -= diff
            val widthSpec = MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY)
            titleToCenter.measure(widthSpec, titleToCenter.measuredHeightAndState)
        }
        // Only the horizontal edges change; the vertical position comes from super's layout.
        titleToCenter.layout(left, titleToCenter.top, right, titleToCenter.bottom)
    }

    /**
     * Retrieve the [ImageButton] used for displaying the currently set [.getNavigationIcon].
     * Can be null if no navigation icon is set or no child button shows it.
     */
    fun getNavigationIconButton(): ImageButton? {
        // Matched by drawable identity, so with no navigation icon there is nothing to find.
        val navigationIcon = navigationIcon ?: return null
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is ImageButton && view.drawable === navigationIcon) {
                return view
            }
        }
        return null
    }
}
