/*
 * Runs an ExoPlayer inside a media session service so that controllers can attach and playback can
 * continue in the background. onCreate builds the player, wraps it in a session and starts a
 * one-second timer. A listener maps player events onto playbackState. Each timer tick hops to the
 * main thread, reads the player and, when the item, position or playing flag changed, writes a
 * snapshot to the database from a coroutine. onDestroy cancels the timer and releases the player
 * and session, while onTaskRemoved stops the service unless media is actively set to play.
 */
package io.brasarel.app.media

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import io.kit.base.android.stringMap
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.prettyJson
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@OptIn(DelicateCoroutinesApi::class)
class MediaPlayerService : MediaSessionService() {

    private var mediaSession: MediaSession? = null
    private var player: ExoPlayer? = null

    /**
     * Ticks run on the timer's own thread, so UpdateTask never reads the player there; it posts to
     * handler, because the player is built on the main thread and must be accessed from it.
     */
    private val timer: Timer = Timer()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set by PlayerListener on each player callback, and passed to the database by UpdateTask
     * instead of the raw media3 state int.
     */
    internal var playbackState: MediaPlaybackInfo.State = MediaPlaybackInfo.State.Idle

    private val db: AppDatabase by inject()

    // Create your Player and MediaSession in the onCreate lifecycle event
    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate() {
        super.onCreate()

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()

        player = ExoPlayer.Builder(this)
            .build()
            .apply {
                addListener(PlayerListener())
                // Passing true makes the player request and respond to audio focus itself.
                setAudioAttributes(audioAttributes, true)
            }

        player?.prepare()

        mediaSession = player?.let {
            MediaSession.Builder(this, it).build()
        }

        // The first tick runs immediately, then one runs every 1000 ms until onDestroy cancels the
        // timer.
        timer.schedule(UpdateTask(), 0L, 1000L)

        Log.d("AudioPlayerView", "MediaPlayerService.onCreate() called")
    }

    override fun onDestroy() {
        timer.cancel()
        // Inside run, player resolves to the session's player, which is the ExoPlayer built in
        // onCreate; clearing mediaSession makes onGetSession return null afterwards.
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        super.onDestroy()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = mediaSession!!.player

        // The service stays alive only while there is a non-ended item that is set to play.
        if (!player.playWhenReady || player.mediaItemCount == 0 ||
            player.playbackState == Player.STATE_ENDED
        ) {
            // Stop the service if not playing, continue playing in the background otherwise.
            stopSelf()
        }
    }

    inner class PlayerListener : Player.Listener {
        /**
         * Same mapping as Player.playbackState(), plus Idle when the player field is null; for
         * example, buffering with playWhenReady true counts as Playing, so stalls are not reported
         * as pauses.
         */
        private fun updatePlayerState() {
            playbackState = player.run {
                if (this == null) {
                    MediaPlaybackInfo.State.Idle
                } else if (currentMediaItem == null) {
                    MediaPlaybackInfo.State.Idle
                } else if (playbackState == ExoPlayer.STATE_IDLE) {
                    MediaPlaybackInfo.State.Idle
                } else if (playbackState == ExoPlayer.STATE_BUFFERING) {
                    if (playWhenReady) MediaPlaybackInfo.State.Playing else MediaPlaybackInfo.State.Paused
                } else if (playbackState == ExoPlayer.STATE_READY) {
                    if (playWhenReady) MediaPlaybackInfo.State.Playing else MediaPlaybackInfo.State.Paused
                } else if (playbackState == ExoPlayer.STATE_ENDED && currentMediaItem != null) {
                    MediaPlaybackInfo.State.Ended
                } else {
                    MediaPlaybackInfo.State.Idle
                }
            }

            Log.d("MediaPlayerService", "state:$playbackState")
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updatePlayerState()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            updatePlayerState()
        }

        @SuppressLint("UnsafeOptInUsageError")
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            // The metadata is turned into a bundle only to log it as JSON; nothing is stored.
            val bundle = mediaMetadata.toBundle()
            Log.d(
                "MediaPlayerService",
                "onMediaMetadataChanged() called with: mediaMetadata = ${bundle.stringMap.prettyJson()}"
            )
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            updatePlayerState()
        }
    }

    inner class UpdateTask : TimerTask() {

        /**
         * These hold the values from the last write; they start null so the first tick with a
         * player always writes.
         */
        private var isPlaying: Boolean? = null
        private var mediaId: Long? = null
        private var position: Long? = null

        override fun run() {
            handler.post {
                val player = player ?: return@post

                val mediaItem = player.currentMediaItem
                val mediaId = mediaItem?.mediaId?.toLongOrNull()
                // The story id is carried in the album title metadata field and becomes null when
                // that field is missing or not numeric.
                val storyId = mediaItem?.mediaMetadata?.albumTitle?.toString()?.toLongOrNull()
                val title = mediaItem?.mediaMetadata?.title?.toString() ?: "Audio is playing"
                val subtitle = mediaItem?.mediaMetadata?.subtitle?.toString()
                val thumb = mediaItem?.mediaMetadata?.artworkUri?.toString()
                val currentPosition = player.currentPosition
                // A non-positive duration, such as an unknown one, becomes null here and is
                // written as 0.
                val duration = if (player.duration > 0) player.duration else null

                val speed = player.playbackParameters.speed
                val isPlaying = player.isPlaying
                val mute = player.volume == 0f
                val state = player.playbackState

                // The write is skipped when nothing tracked changed; for example, when paused at
                // 5000 ms on the same item, every tick returns here. Changes to speed or mute
                // alone do not trigger a write.
                if (this.mediaId == mediaId && position == currentPosition && this.isPlaying == isPlaying) return@post

                this.mediaId = mediaId
                position = currentPosition
                this.isPlaying = isPlaying

                // The database write runs off the main thread; playbackState is the service field
                // and is read when the coroutine runs.
                GlobalScope.launch {
                    db.mediaPlaybackDao().updateMediaPlayback(
                        mediaId,
                        storyId,
                        title,
                        subtitle,
                        thumb,
                        playbackState,
                        mute,
                        currentPosition,
                        duration ?: 0L,
                        speed
                    )
                }
            }
        }
    }
}
