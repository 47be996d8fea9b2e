/*
 * Lays the secondary view against the right padding edge, with the main view over it.
 * ViewDragHelper then moves the main view horizontally between paddingLeft and paddingLeft minus
 * the secondary width. Touches pass through onInterceptTouchEvent and onTouchEvent to the helper,
 * and settling animations advance in computeScroll. open, close and the end of each drag all lead
 * to setOpenedState, which updates isOpened and calls the listener only on a change. onLayout
 * reads isOpened to place the main view again after a relayout.
 */
package io.brasarel.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper
import kotlin.math.max

/**
 * A row that slides its main view (the second child) to the left to reveal the secondary view
 * (the first child, laid out at the right edge behind it). A fling or a drag past half of the
 * secondary width opens it; anything else closes it.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    internal interface SwipeListener {
        fun onOpened(view: SwipeRevealLayout)
        fun onClosed(view: SwipeRevealLayout)
    }

    internal var swipeListener: SwipeListener? = null

    var isOpened = false
        private set

    var isDragLocked = false

    /**
     * With one child, that child is the main view and there is nothing to reveal. With no
     * children, getChildAt returns null.
     */
    private val mainView: View? get() = if (childCount >= 2) getChildAt(1) else getChildAt(0)
    private val secondaryView: View? get() = if (childCount >= 2) getChildAt(0) else null
    private val revealWidth: Int get() = secondaryView?.measuredWidth ?: 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            !isDragLocked && child === mainView && secondaryView != null

        override fun getViewHorizontalDragRange(child: View): Int = revealWidth

        // Keeps the main view's left edge within paddingLeft minus revealWidth up to paddingLeft.
        // For example, padding 0 and a 120 px secondary view allow -120 to 0.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(paddingLeft - revealWidth, paddingLeft)

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val openedLeft = paddingLeft - revealWidth
            // A fling decides before position does. With revealWidth 120 and padding 0, a slow
            // release at left -61 opens the row, and a slow release at -60 closes it.
            val open = when {
                xvel < -minFlingVelocity -> true
                xvel > minFlingVelocity -> false
                else -> releasedChild.left < paddingLeft - revealWidth / 2
            }
            dragHelper.settleCapturedViewAt(if (open) openedLeft else paddingLeft, releasedChild.top)
            postInvalidateOnAnimation()
        }

        // The open state is decided only when settling ends, from where the main view stopped. So
        // the listener isn't called in the middle of a drag.
        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_IDLE) {
                val main = mainView ?: return
                setOpenedState(main.left != paddingLeft)
            }
        }
    })

    /**
     * Declared after dragHelper because it reads dragHelper during construction. The factor of
     * four means slower flicks fall back to the half-width position rule.
     */
    private val minFlingVelocity: Float = dragHelper.minVelocity * 4

    fun open(animate: Boolean) = moveTo(true, animate)

    fun close(animate: Boolean) = moveTo(false, animate)

    private fun moveTo(open: Boolean, animate: Boolean) {
        val main = mainView
        val target = if (open) paddingLeft - revealWidth else paddingLeft
        // Before the first layout, only the flag is set. onLayout then places the main view
        // according to isOpened.
        if (main == null || !isLaidOut) {
            setOpenedState(open)
            return
        }
        if (animate) {
            // smoothSlideViewTo returns false when the view is already at the target. In that case
            // the state is set at once, because no IDLE callback will follow.
            if (dragHelper.smoothSlideViewTo(main, target, main.top)) postInvalidateOnAnimation()
            else setOpenedState(open)
        } else {
            // Stops any settle in progress, so it can't move the view again after the jump.
            dragHelper.abort()
            main.offsetLeftAndRight(target - main.left)
            setOpenedState(open)
        }
    }

    private fun setOpenedState(open: Boolean) {
        // Calls with an unchanged state return here, so the listener fires once per real change.
        if (open == isOpened) return
        isOpened = open
        if (open) swipeListener?.onOpened(this) else swipeListener?.onClosed(this)
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        var maxWidth = 0
        // Each child is measured with this layout's own specs. The layout's size is the largest
        // child width and height plus padding, resolved against the specs.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            maxHeight = max(maxHeight, child.measuredHeight)
            maxWidth = max(maxWidth, child.measuredWidth)
        }
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(maxHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        secondaryView?.let {
            val right = width - paddingRight
            it.layout(right - it.measuredWidth, paddingTop, right, paddingTop + it.measuredHeight)
        }
        mainView?.let {
            val left = if (isOpened) paddingLeft - revealWidth else paddingLeft
            it.layout(left, paddingTop, left + it.measuredWidth, paddingTop + it.measuredHeight)
        }
    }
}
