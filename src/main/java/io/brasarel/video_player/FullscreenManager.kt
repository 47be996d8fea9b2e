/*
 * Moves playback of an embedded PlayerView into a full-window overlay added to the activity's
 * content frame, and back again. enterFullscreen inflates the overlay, switches the player's
 * target view to the overlay's PlayerView, lets the sensor drive orientation and hides the system
 * bars; exitFullscreen reverses these steps and locks portrait. The overlay views live in nullable
 * fields between the two calls, so exitFullscreen returns early unless enterFullscreen ran first.
 */
package io.brasarel.video_player

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.ui.PlayerView

class FullscreenManager(
    val context: Context,
    val playerView: PlayerView,
) {

    private var overlay: View? = null
    private var overlayExitFullscreen: ImageView? = null
    private var overlayPlayerView: PlayerView? = null

    private fun hideSystemUI(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        // The non-null assertion throws if the activity has no content frame.
        WindowInsetsControllerCompat(activity.window, activity.root!!).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // Swiping shows the bars only briefly, then they hide again.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun showSystemUI(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        WindowInsetsControllerCompat(activity.window, activity.root!!).let { controller ->
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun enterFullscreen() {
        // Each guard below returns silently when the context has no activity, the view has no
        // player or the activity has no content frame.
        val activity = context.getActivity() ?: return
        val player = playerView.player ?: return
        val root = activity.root ?: return

        // Inflated with attachToRoot false so the view can be added and kept explicitly on the
        // next line.
        LayoutInflater.from(context).inflate(R.layout.lib_vp_fullscreen_overlay_player, root, false)
            .let { view ->
                root.addView(view)
                overlay = view
            }

        overlayPlayerView = overlay?.findViewById(R.id.lib_vp_overlay_video_player)
        overlayExitFullscreen = overlay?.findViewById(R.id.lib_vp_overlay_exit_fullscreen)
        overlayExitFullscreen?.setOnClickListener { exitFullscreen() }
        // Detaches the player from the embedded view and attaches it to the overlay view.
        PlayerView.switchTargetView(player, playerView, overlayPlayerView)

        // Allow orientation to be handled automatically.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        hideSystemUI(activity)
    }

    fun exitFullscreen() {
        val activity = context.getActivity() ?: return
        // Reads the player from the overlay, so a call without an earlier enterFullscreen stops
        // here.
        val player = overlayPlayerView?.player ?: return
        val root = activity.root ?: return

        PlayerView.switchTargetView(player, overlayPlayerView, playerView)
        root.removeView(overlay)
        overlay = null
        overlayPlayerView = null
        overlayExitFullscreen = null
        // Portrait is set outright rather than restoring the earlier orientation.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        showSystemUI(activity)
    }
}
