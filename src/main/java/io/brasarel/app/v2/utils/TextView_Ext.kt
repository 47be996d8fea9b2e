/*
 * Sets a TextView's compound drawables from drawable resource ids, with an optional square size
 * for each side, and sets its text color from a color resource.
 */
package io.brasarel.app.v2.utils

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import io.brasarel.app.utils.android.dpI

/**
 * A side left null gets no drawable. setCompoundDrawablesWithIntrinsicBounds sizes each loaded
 * drawable to its intrinsic size.
 */
fun TextView.applyCompoundDrawables(
    @DrawableRes left: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes right: Int? = null,
    @DrawableRes bottom: Int? = null
) {

    setCompoundDrawablesWithIntrinsicBounds(
        left?.let { ContextCompat.getDrawable(context, it) },
        top?.let { ContextCompat.getDrawable(context, it) },
        right?.let { ContextCompat.getDrawable(context, it) },
        bottom?.let { ContextCompat.getDrawable(context, it) }
    )
}

/**
 * Each pair is a drawable resource id and an optional size. For example, (id, 24) bounds the
 * drawable to 0, 0, 24.dpI, 24.dpI.
 */
fun TextView.applyCompoundDrawablesWithSizes(
    left: Pair<Int, Int?>? = null,
    top: Pair<Int, Int?>? = null,
    right: Pair<Int, Int?>? = null,
    bottom: Pair<Int, Int?>? = null
) {
    val leftDrawable = left?.first?.let { ContextCompat.getDrawable(context, it) }?.apply {
        left.second?.also { setBounds(0, 0, it.dpI, it.dpI) }
    }
    val topDrawable = top?.first?.let { ContextCompat.getDrawable(context, it) }?.apply {
        top.second?.also { setBounds(0, 0, it.dpI, it.dpI) }
    }
    val rightDrawable = right?.first?.let { ContextCompat.getDrawable(context, it) }?.apply {
        right.second?.also { setBounds(0, 0, it.dpI, it.dpI) }
    }
    val bottomDrawable = bottom?.first?.let { ContextCompat.getDrawable(context, it) }?.apply {
        bottom.second?.also { setBounds(0, 0, it.dpI, it.dpI) }
    }
    // setCompoundDrawables uses whatever bounds each drawable already has. A side given without a
    // size is passed with the bounds it had when loaded.
    setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
}

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))
