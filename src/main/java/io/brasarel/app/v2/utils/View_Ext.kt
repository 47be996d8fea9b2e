/*
 * Sets View padding and visibility. applyPaddings changes only the sides passed and keeps the
 * current padding on the others. The two boolean setters map true or false onto VISIBLE and GONE,
 * in opposite directions.
 */
package io.brasarel.app.v2.utils

import android.view.View

fun View.applyPaddings(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) = setPadding(left, top, right, bottom)

@Deprecated("")
inline val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

@Deprecated("")
inline val View.isGone: Boolean
    get() = visibility == View.GONE

@Deprecated("")
inline val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

inline var View.goneOrVisible: Boolean
    get() = false
    set(value) {
        // Setting true hides the view with GONE, which also takes it out of layout.
        visibility = if (value) View.GONE else View.VISIBLE
    }

inline var View.visibleOrGone: Boolean
    get() = false
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
