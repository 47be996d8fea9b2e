/*
 * Unwraps ContextWrapper layers to the first Activity and returns its controls if it is a
 * PlayerControlProvider, otherwise null.
 */
@file:JvmName("PlayerControlsKt")

package io.brasarel.app

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

tailrec fun Context?.playbackControls(): PlayerControls? {
    if (this == null) return null
    if (this !is ContextWrapper) return null
    if (this is Activity) return (this as? PlayerControlProvider)?.controls
    return baseContext.playbackControls()
}
