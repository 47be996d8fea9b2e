/*
 * Draws a solid blue bar from the left edge, with a width that is the given percentage of the
 * view's width. setProgress stores the value and schedules a redraw. onDraw draws nothing at 0 or
 * below and at 100 or above, so an unstarted or finished bar is invisible.
 */
package io.kit.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class HorizontalProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /* PRIVATE -------------------------------------------------------------------------------- */

    private var mProgress: Int = 0

    private val mPaint = Paint().apply { color = Color.BLUE }

    private val mRect = Rect()

    /* PROTECTED ------------------------------------------------------------------------------ */

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mProgress <= 0 || mProgress >= 100) {
            return
        }

        mRect.top = 0
        mRect.left = 0
        mRect.bottom = height
        // Example: a width of 400 and a progress of 25 give right = 400 * 25 / 100.0 = 100 pixels.
        mRect.right = (width * mProgress / 100.0f).toInt()

        canvas.drawRect(mRect, mPaint)
    }

    /* PUBLIC --------------------------------------------------------------------------------- */

    fun setProgress(progress: Int) {
        mProgress = progress
        // postInvalidate is used instead of invalidate, so the setter may be called from a non-UI
        // thread.
        postInvalidate()
    }
}
