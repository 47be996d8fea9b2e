/*
 * Checks VideoPlayerActivity when it is launched with VideoPlayerActivityArgs packed into its
 * intent extras. The player on the R.id.player view must load the args' video URL and play;
 * pausing the activity stops playback, and destroying it releases the player. start drives the
 * activity through setup, so each test begins with a resumed activity.
 */
package io.brasarel.video_player

import android.content.Intent
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    private val args = VideoPlayerActivityArgs(
        videoUrl = "https://video.example/clip.mp4", previewUrl = null,
        postId = 1L, storyId = 2L, channelId = 3L,
    )

    private fun start() = Robolectric.buildActivity(
        VideoPlayerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java).putExtras(args.toBundle()),
    ).setup()

    @Test
    fun playsTheVideoUrlOfItsArgsAndPausesWithTheActivity() {
        val controller = start()

        // The player is read from the view, so the activity must have attached it by the time
        // setup returns.
        val player = controller.get().findViewById<PlayerView>(R.id.player).player!!
        assertEquals(Uri.parse(args.videoUrl), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)

        controller.pause()
        assertFalse(player.playWhenReady)
        player.release()
    }

    @Test
    fun destroyingTheActivityReleasesItsPlayer() {
        val controller = start()
        // Cast to ExoPlayer to reach isReleased, which the Player interface does not declare.
        val player = controller.get().findViewById<PlayerView>(R.id.player).player as ExoPlayer

        controller.destroy()
        assertTrue(player.isReleased)
    }
}
