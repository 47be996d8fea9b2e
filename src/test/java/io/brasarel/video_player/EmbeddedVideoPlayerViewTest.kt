/*
 * Checks EmbeddedVideoPlayerView inside a real activity. After setVideoSource without autoplay,
 * only the preview and the play button show; a tap on the preview reveals the video view and
 * requests playback. Entering fullscreen moves the one player from the embedded PlayerView to an
 * overlay PlayerView found in the activity's content frame. Exiting removes the overlay and hands
 * the player back.
 */
package io.brasarel.video_player

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmbeddedVideoPlayerViewTest {

    @Test
    fun previewTapStartsPlayingAndFullscreenMovesThePlayerToAnOverlayAndBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = EmbeddedVideoPlayerView(activity)
        // The view is attached to the activity window, where the overlay is looked for later.
        activity.setContentView(view)
        val videoView = view.findViewById<PlayerView>(R.id.lib_vp_video_view)
        val preview = view.findViewById<View>(R.id.lib_nav_video_preview)
        val playBtn = view.findViewById<View>(R.id.lib_vp_play_btn)

        view.setVideoSource(VideoSource("file:///videos/clip.m3u8", "file:///videos/clip.jpg"), autoplay = false)
        // Before any tap, the video view is INVISIBLE and playback is not requested.
        assertEquals(View.INVISIBLE, videoView.visibility)
        assertTrue(preview.visibility == View.VISIBLE && playBtn.visibility == View.VISIBLE)
        assertFalse(view.player.playWhenReady)

        preview.performClick()
        assertEquals(View.VISIBLE, videoView.visibility)
        assertEquals(View.GONE, preview.visibility)
        assertTrue(view.player.playWhenReady)

        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        view.findViewById<View>(R.id.lib_vp_enter_fullscreen).performClick()
        val overlayPlayer = content.findViewById<PlayerView>(R.id.lib_vp_overlay_video_player)
        // assertSame requires the same player instance, not a new one, and the embedded view must
        // have let go of it.
        assertSame(view.player, overlayPlayer.player)
        assertNull(videoView.player)

        content.findViewById<View>(R.id.lib_vp_overlay_exit_fullscreen).performClick()
        assertNull(content.findViewById<View>(R.id.lib_vp_overlay_video_player))
        assertSame(view.player, videoView.player)
        // Releases the player, so the instance does not outlive the test.
        view.player.release()
    }
}
