/*
 * Checks MediaPlayer's callbacks. Setting an equal copy of the current track does not announce it
 * again. Loading without start reports Paused, and stop then reports Idle.
 */
package io.brasarel.lib

import io.brasarel.lib.media.MediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaPlayerTest {

    @Test
    fun newTrackIsAnnouncedOnceAndStateFollowsThePlayer() {
        val player = MediaPlayer(RuntimeEnvironment.getApplication())
        val tracks = mutableListOf<MediaPlayer.Track?>()
        val states = mutableListOf<MediaPlayer.State>()
        player.onTrackChanged = { tracks += it }
        player.onStateChanged = { states += it }
        // The file does not exist; the test never waits for it to play.
        val track = MediaPlayer.Track(1, 2, 3, "Episode", null, "file:///nowhere.mp3", null)

        player.setTrack(track, start = false)
        // The copy is equal but a separate object; tracks staying at one entry shows the player
        // compares tracks by equality.
        player.setTrack(track.copy(), start = false)
        player.stop()

        assertEquals(listOf(track), tracks)
        // buffering without playWhenReady counts as paused; stop forces idle
        assertEquals(listOf(MediaPlayer.State.Paused, MediaPlayer.State.Idle), states)
        // Frees the underlying player after the checks.
        player.release()
    }
}
