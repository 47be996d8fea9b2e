/*
 * Sets a view's ConstraintLayout dimension ratio; views whose layout params are not
 * ConstraintLayout params are left unchanged.
 */
package io.brasarel.app.v2.utils

import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

fun View.dimensionRatio(ratio: String) {
    val params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.dimensionRatio = ratio
    } else {
        Log.e("Utils", "dimensionRatio(ratio) can't be applied to view outside ConstraintLayout")
    }
}

fun View.dimensionRatio(width: Int?, height: Int?, default: String = "16:9") {
    val params = layoutParams ?: return

    if (params !is ConstraintLayout.LayoutParams) return

    // Both sides must be positive: 1280 and 720 give "1280:720", while a null or 0 side uses
    // default.
    params.dimensionRatio = if ((width
            ?: 0) > 0 && (height ?: 0) > 0
    ) "$width:$height" else default
}
