package io.kit.base

import android.content.res.Resources

/**
 * Convert int to pixels
 */
val Int.dpF: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

/**
 * Convert int to pixels
 */
val Int.dpI: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
