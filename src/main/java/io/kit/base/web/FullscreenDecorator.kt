/*
 * Shows a web page's full-screen custom view over an activity's window and later puts the window
 * back as it was. onShowCustomView saves the system UI flags, the requested orientation, the view
 * and the callback, then adds the view to the decor view in immersive mode. onHideCustomView uses
 * that saved state to undo it, so it must follow a matching show call.
 */
package io.kit.base.web

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

class FullscreenDecorator {
    private var customViewCallback: android.webkit.WebChromeClient.CustomViewCallback? = null
    private var customView: View? = null
    private var uiVisibility: Int? = null
    private var uiOrientation: Int? = null

    /**
     * Only the view's own context, or the base context of one ContextWrapper, is checked; any
     * other context throws.
     */
    fun View.activity(): Activity = when (val context = context) {
        is Activity -> context
        is ContextWrapper -> context.baseContext as? Activity
            ?: throw IllegalStateException("Can't find activity for ficen view")
        else -> throw IllegalStateException("Can't find activity for ficen view")
    }

    fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback) {
        val activity = view.activity()
        customView = view
        customViewCallback = callback
        uiVisibility = activity.window.decorView.systemUiVisibility
        uiOrientation = activity.requestedOrientation
        val decor = activity.window.decorView as FrameLayout
        view.setBackgroundColor(Color.BLACK)
        // MATCH_PARENT on both sides, so the view covers the whole window.
        decor.addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE)

        // SENSOR lets the device's rotation choose the orientation while the custom view is shown.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    fun onHideCustomView() {
        val activity = customView!!.activity()
        val decor = activity.window.decorView as FrameLayout
        decor.removeView(customView)
        // The callback is told only after the view has left the window.
        customViewCallback!!.onCustomViewHidden()
        // Restores the flags and orientation captured in onShowCustomView; the !! operators throw
        // if show never ran.
        activity.window.decorView.systemUiVisibility = uiVisibility!!
        activity.requestedOrientation = uiOrientation!!
        customView = null
        customViewCallback = null
    }
}
