/*
 * Draws a row of dots and animates them in turn, each growing from minimum to maximum size and
 * back. The dot count, sizes, spacing, duration and colour are read from XML attributes once, at
 * construction, and the dot centres and animator are fixed there too. While the view is attached,
 * a looping animator sweeps a value from 0 to the dot count. Each update stores that value and
 * redraws, and onDraw takes its integer part as the active dot and its fraction as that dot's
 * phase.
 */
package io.brasarel.app.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import io.brasarel.app.R
import io.brasarel.app.utils.dp2px

import kotlin.math.floor

class TypingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val centres: List<Float>
    private val animator: ValueAnimator

    private var state = 0f

    private var mDotCount = 3
    private var mMaxSize = dp2px(10f)
    private var mMinSize = dp2px(2f)
    private var mAnimationDuration = 300
    private var mDotPadding = dp2px(1f)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
    }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TypingIndicator, 0, 0).apply {
            try {
                mDotCount = getInt(R.styleable.TypingIndicator_dot_count, mDotCount)
                mMinSize = getDimension(R.styleable.TypingIndicator_dot_min_size, mMinSize)
                mMaxSize = getDimension(R.styleable.TypingIndicator_dot_max_size, mMaxSize)
                mDotPadding = getDimension(R.styleable.TypingIndicator_dot_padding, mDotPadding)
                mAnimationDuration =
                    getInt(R.styleable.TypingIndicator_dot_animation_duration, mAnimationDuration)
                paint.color = getColor(R.styleable.TypingIndicator_dot_color, Color.GRAY)
            } finally {
                recycle()
            }
        }

        // For example, 3 dots with a max size of 10, padding of 1 and no left padding give centres
        // at 5, 16 and 27.
        centres = (0 until mDotCount).map { index ->
            paddingLeft + index * mMaxSize + index * mDotPadding + mMaxSize / 2
        }

        // One cycle passes over every dot, so 300 ms over 3 dots gives each dot 100 ms.
        animator = ValueAnimator.ofFloat(0f, mDotCount.toFloat()).apply {
            addUpdateListener { onAnimationValueChanged(it) }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = mAnimationDuration.toLong()
        }
    }

    private fun onAnimationValueChanged(animation: ValueAnimator) {
        state = animation.animatedValue as Float
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops redraw requests from a view that is no longer shown.
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only the dot under the current animation value grows and shrinks
        val progress = (0 until mDotCount).map { index ->
            if (floor(state.toDouble()) == index.toDouble()) {
                val value = state % 1
                // A phase of 0.25 gives 0.5, 0.5 gives 1 and 0.75 gives 0.5, so the dot grows and
                // then shrinks.
                if (value <= 0.5f) value * 2 else 1 - (value - 0.5f) * 2
            } else {
                0f
            }
        }

        // A progress of 0 draws a diameter of mMinSize, and a progress of 1 draws mMaxSize.
        centres.forEachIndexed { index, it ->
            canvas.drawCircle(
                it,
                paddingTop + mMaxSize / 2,
                (mMinSize + (mMaxSize - mMinSize) * progress[index]) / 2,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored, so 3 dots of size 10 with padding 1 need 32 px plus
        // horizontal padding.
        setMeasuredDimension(
            (paddingLeft + mDotCount * mMaxSize + (mDotCount - 1) * mDotPadding + paddingRight).toInt(),
            (paddingTop + mMaxSize + paddingBottom).toInt()
        )
    }
}
