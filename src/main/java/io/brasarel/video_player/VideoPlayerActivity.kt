/*
 * Plays one video, taken from the navigation argument's URL, with the next and previous buttons
 * hidden. The player is built lazily on first access in onCreate, bound to the layout's PlayerView
 * and started at once. onPause pauses both the view and the player, onResume resumes only the
 * view, and onDestroy detaches and releases the player.
 */
package io.brasarel.video_player

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.navigation.navArgs

class VideoPlayerActivity : AppCompatActivity(R.layout.lib_vp_activity_player) {

    private val args by navArgs<VideoPlayerActivityArgs>()

    private val playerView: PlayerView by lazy { findViewById(R.id.player) }
    private val playerController: PlayerControlView by lazy { findViewById(R.id.exo_controller) }
    private val player: ExoPlayer by lazy { createPlayer() }

    private fun createPlayer(): ExoPlayer = ExoPlayer.Builder(this).build().apply {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        // Passing true lets the player manage audio focus.
        setAudioAttributes(audioAttributes, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces the movie attributes set in createPlayer with the defaults, still handling
        // audio focus.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)
        playerView.player = player
        playerController.setShowNextButton(false)
        playerController.setShowPreviousButton(false)
        player.setMediaItem(MediaItem.fromUri(args.videoUrl))
        player.prepare()
        player.play()
    }

    override fun onPause() {
        super.onPause()
        playerView.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        playerView.onResume()
    }

    override fun onDestroy() {
        // Detaching first stops the view from holding a player that is about to be released.
        playerView.player = null
        player.release()
        super.onDestroy()
    }
}
