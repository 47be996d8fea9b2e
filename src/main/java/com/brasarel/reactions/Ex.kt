/*
 * Small helpers used by the smile view that measure text height and attach start and end callbacks
 * to an Animation.
 */
package com.brasarel.reactions

import android.graphics.Rect
import android.text.TextPaint
import android.view.animation.Animation
import kotlin.math.abs

fun TextPaint.boundsTop(string: String): Int {
    val rect = Rect()
    getTextBounds(string, 0, string.length, rect)
    // The bounds top is negative above the baseline, so its absolute value is the string's ascent;
    // for example, a top of -10 gives 10.
    return abs(rect.top)
}

fun Animation.onActions(start: (() -> Unit)? = null, end: (() -> Unit)? = null) {
    // This replaces any listener already set on the animation, and repeats are ignored.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            end?.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {
            start?.invoke()
        }
    })
}
