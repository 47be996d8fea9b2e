package io.brasarel.tooltip.ui

import android.app.Activity
import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import io.kit.ui.R
import uk.co.deanwild.materialshowcaseview.IShowcaseListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

/**
 * Manages the display of tooltips to guide users through various features of the app.
 * It uses a SharedPreferences file to persist the state of shown tooltips.
 * The class is a singleton 'object' to ensure a single instance throughout the app lifecycle.
 */
object TooltipManager {
    // A global flag to control whether tooltips can be displayed at all.
    var canShow: Boolean = true

    var isShown: Boolean = false

    // A flag to track if a tooltip is currently being displayed.
    var isShowing: Boolean = false

    // A session-specific flag telling whether a tooltip has been shown in this app run.
    var isTooltipShownInThisSession = false
    /**
     * init must run before any other member is used, or this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * Clears all tooltip-related data from SharedPreferences.
     */
    fun clear() {
        // edit applies the change asynchronously. Reads see it at once, but the disk write may
        // come later.
        prefs.edit {
            clear()
            isShowing = false
        }
    }

    /**
     * Initializes the TooltipManager.
     * @param app The application instance.
     */
    fun init(app: Application) {
        // Initialize the SharedPreferences.
        prefs = app.getSharedPreferences("tooltips", MODE_PRIVATE)

        // For debugging purposes, log all the key-value pairs currently in SharedPreferences.
        prefs.all.forEach { (key, value) ->
            Log.d("TooltipManager", "$key->$value")
        }
    }

    /**
     * Checks if the given tooltip has been shown before.
     * @param tooltip The tooltip to check.
     * @return `true` if the tooltip has been shown, `false` otherwise.
     */
    fun isTooltipShown(tooltip: Tooltip): Boolean {
        // Missing keys read as false, so after clear every tooltip counts as unseen.
        return prefs.getBoolean(tooltip.key, false)
    }

    /**
     * Marks a tooltip as shown in SharedPreferences.
     * @param tooltip The tooltip to mark as shown.
     */
    fun setTooltipShown(tooltip: Tooltip): Unit = prefs.edit { this.putBoolean(tooltip.key, true) }


    /**
     * Shows a tooltip anchored to the given view.
     * @param activity The current activity.
     * @param tooltip The tooltip to show.
     * @param target The view to anchor the tooltip to.
     * @param onDismiss A callback invoked when the tooltip is displayed.
     */
    fun showTooltip(activity: Activity, tooltip: Tooltip, target: View, onDismiss: () -> Unit) {
        val bg = ContextCompat.getColor(activity, R.color.tooltip_background)
        // Keeps the RGB and forces alpha to 0xCC (about 80%). For example, 0xFF336699 becomes
        // 0xCC336699. toInt is needed because 0xCC000000 does not fit in an Int literal.
        val rgba = bg and 0x00FFFFFF or 0xCC000000.toInt()
        // This records nothing in prefs. Callers must mark the tooltip themselves or it shows
        // again.
        MaterialShowcaseView.Builder(activity)
            .setTarget(target)
            .setMaskColour(rgba)
            .setContentTextColor(ContextCompat.getColor(activity, R.color.tooltip_text))
            .setContentText(tooltip.tooltip)
            .setDismissOnTouch(true)
            .setListener(object : IShowcaseListener {
                // The callback fires on display. Nothing runs on dismissal.
                override fun onShowcaseDisplayed(showcaseView: MaterialShowcaseView?) {
                    onDismiss()
                }

                override fun onShowcaseDismissed(showcaseView: MaterialShowcaseView?) {
                }
            })
            .let { b -> tooltip.applyStyle(b) }
            .show()

    }

    /**
     * Marks a tooltip as skipped, so it won't be shown again.
     * @param tooltip The tooltip to skip.
     */
    fun skip(tooltip: Tooltip) {
        // Writes the same flag as setTooltipShown, so a skipped tooltip and a shown one cannot
        // be told apart.
        prefs.edit { this.putBoolean(tooltip.key, true) }
    }

    /**
     * Legacy method to check if a tooltip has been shown, identified by a string key.
     * @param key The key of the tooltip.
     * @return `true` if the tooltip has been shown, `false` otherwise.
     */
    @Deprecated("")
    fun isShown(key: String): Boolean {
        // Reads the same store, so isShown(t.key) equals isTooltipShown(t).
        return prefs.getBoolean(key, false)
    }

    /**
     * Legacy method to mark a tooltip as shown, identified by a string key.
     * @param key The key of the tooltip.
     */
    @Deprecated("")
    fun setShown(key: String) {
        // The default Tooltip.setShown lambda ends up here.
        prefs.edit {
            this.putBoolean(key, true)
        }
    }
}
