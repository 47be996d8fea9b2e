/*
 * Reads orientation and soft-input annotations from a fragment's class and applies them to its
 * host activity and window. apply is the entry point: it looks up ScreenOrientation and
 * SoftInputMode and hands each present annotation's integer code to a private setter that maps it
 * to a platform constant.
 */
package io.brasarel.app.common

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.WindowManager
import androidx.fragment.app.Fragment

@SuppressLint("UseRequireInsteadOfGet")
@Deprecated("")
object ScreenConfigurationsUtil {

    private fun setOrientation(fragment: Fragment, orientation: Int) {
        val activity = fragment.activity
        if (activity != null) {
            // Codes 1, 2 and 3 map to portrait, landscape and full sensor, and any other code,
            // such as 0, falls back to portrait. Nothing happens when the fragment has no
            // activity.
            activity.requestedOrientation = when (orientation) {
                1 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                2 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                3 -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun setSoftInputMode(fragment: Fragment, mode: Int) {
        /* Sets the window soft input mode. */
        val softInputMode = when (mode) {
            // Codes 1 and 2 join an adjust flag with a hidden keyboard state by bitwise or, code 3
            // adjusts nothing, and any other code gives 0.
            1 ->
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            2 ->
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            3 ->
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            else -> 0
        }

        fragment.activity!!.window.setSoftInputMode(softInputMode)

        /* Also set the soft input mode on the window attributes. */
        fragment.activity!!.window.attributes?.
            run { this.softInputMode = softInputMode }
    }

    fun apply(fragment: Fragment) {
        val fragmentClass = fragment::class.java

        /* If has annotation [ScreenOrientation], set orientation of the screen. */
        fragmentClass.getAnnotation(ScreenOrientation::class.java)
            ?.run { setOrientation(fragment, this.orientation) }

        /* If has annotation [SoftInputMode], set soft mode of the screen. */
        fragmentClass.getAnnotation(SoftInputMode::class.java)
            ?.run { setSoftInputMode(fragment, this.mode) }
    }


}
