package io.brasarel.app.v2.utils

import android.view.View

/**
 * Function form of [goneOrVisible] for callers that set it as a call: true hides the view with
 * GONE, false shows it. Kept in its own file, since the property setter in View_Ext.kt has this
 * JVM name in that file's class.
 */
fun View.setGoneOrVisible(gone: Boolean) {
    goneOrVisible = gone
}
