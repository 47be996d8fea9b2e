/*
 * Small extensions for views: a ViewPager listener that forwards only scroll-state changes, a
 * dp-to-pixel conversion, a Boolean toggle for ContentLoadingProgressBar, a list of a ViewGroup's
 * children, and visibility helpers that switch between VISIBLE and GONE.
 */
package io.brasarel.app.utils

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewpager.widget.ViewPager
import io.kit.base.extentions.visible

fun ViewPager.addOnPageScrollStateChanged(block: (state: Int) -> Unit) {
    addOnPageChangeListener(
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                block(state)
            }

            override fun onPageSelected(position: Int) {
            }
        },
    )
}

/**
 * Scales by the screen density, so 8 dp at density 2.0 gives 16 px.
 */
fun View.dp2px(dp: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics,
    )

fun ContentLoadingProgressBar.show(show: Boolean) =
    when (show) {
        true -> show()
        false -> hide()
    }

/**
 * Builds a list of the children in index order at the moment of the call.
 */
fun ViewGroup.views() = (0 until childCount).map { getChildAt(it) }

/**
 * Returns whether the visibility changed. False means GONE, not INVISIBLE.
 */
fun View.visible(visible: Boolean): Boolean {
    val visibility = if (visible) View.VISIBLE else View.GONE
    if (this.visibility == visibility) return false
    this.visibility = visibility
    return true
}

fun Collection<View>.visible(visible: Boolean = true) = forEach { it.visible(visible) }

/**
 * Passes true only for non-null, non-empty text.
 */
fun TextView.visible(text: CharSequence?) = visible(text.isNullOrEmpty().not())
