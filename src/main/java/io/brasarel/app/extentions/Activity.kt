/*
 * Extension helpers for activities that convert dp to pixels with the display metrics and guess
 * whether the soft keyboard is showing by comparing the content root's height with the window's
 * visible frame.
 */
package io.brasarel.app.extentions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

fun Activity.getRootView(): View {
    return findViewById<View>(android.R.id.content)
}

fun Activity.isKeyboardOpen(): Boolean {
    val visibleBounds = Rect()
    this.getRootView().getWindowVisibleDisplayFrame(visibleBounds)
    val approximateDecorViewHeight = this.getRootView().height
    // The keyboard counts as open when more than 50dp is hidden. For example, at density 3 the
    // limit is 150px, so a 2000px root with 1200px visible gives 800 > 150, which is open.
    val isShown =
        approximateDecorViewHeight - visibleBounds.height() > convertDpToPx(50F).roundToInt()
    return isShown
}

fun Activity.isKeyboardClosed(): Boolean = !isKeyboardOpen()
