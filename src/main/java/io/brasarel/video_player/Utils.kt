package io.brasarel.video_player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.FrameLayout

// Walks the ContextWrapper chain to find the hosting Activity.
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    else -> (this as? ContextWrapper)?.baseContext?.getActivity()
}

/**
 * The window's content frame that overlays attach to; null when that view is not found.
 */
val Activity.root: FrameLayout?
    get() = (findViewById(android.R.id.content))
