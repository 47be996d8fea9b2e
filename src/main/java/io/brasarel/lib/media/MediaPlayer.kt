/*
 * Wraps one ExoPlayer for audio tracks, together with a media notification, and reports track,
 * state and position through assignable callback properties. setTrack stores the track, which
 * fires onTrackChanged, then loads the track's URL into the player and prepares it. The inner
 * Listener turns ExoPlayer events into the State values and starts or stops a self-reposting
 * handler task that reports the timeline every second. When playback stops, the Listener also
 * passes the seconds just played to trackPlayback. Reading player for the first time builds the
 * player, which builds the notification manager, which registers the notification channel.
 */
package io.brasarel.lib.media

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager

import kotlin.properties.Delegates

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MediaPlayer(
    private val app: Application
) : KoinComponent {


    /**
     * onTrackChanged fires only when the new track differs under data-class equality, so setting
     * an equal track again sends no callback.
     */
    private var track: Track? by Delegates.observable(null) { _, old, new ->
        if (old != new) onTrackChanged(new)
    }

    private val nm by lazy { app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    /**
     * This getter runs on every read. On API 26 and later it registers the channel again each
     * time. Older versions have no channels, so only the id is returned.
     */
    private val channel: String
        get() {
            val channel = "brasarel_audio"
            val channelName = "MediaAudio Player"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    channel,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT
                )
                nm.createNotificationChannel(notificationChannel)
            }
            return channel
        }
    private fun createNotificationManager(): PlayerNotificationManager {
        return PlayerNotificationManager.Builder(app, 38906, channel)
            .setMediaDescriptionAdapter(DescriptionAdapter())
            .setNotificationListener(NotificationListener())
            .build()
    }

    /**
     * Attaching the player here means the first access to player also builds
     * playerNotificationManager lazily.
     */
    private fun createPlayer(): ExoPlayer {
        val player = ExoPlayer.Builder(app).build()
        player.addListener(Listener())
        playerNotificationManager.setPlayer(player)
        return player
    }

    private val player: ExoPlayer by lazy { createPlayer() }
    private val playerNotificationManager by lazy { createNotificationManager() }

    private val mediaSession by lazy { MediaSession.Builder(app, player).build() }

    private val trackPlayback: TrackAudioPlayback by inject()

    /**
     * All callbacks default to no-ops, so assign them before setTrack to receive the first events.
     * If createPendingIntent returns null, the notification has no content intent.
     */
    var onNotificationPosted: (notificationId: Int, notification: Notification, ongoing: Boolean) -> Unit = { _, _, _ -> }
    var onNotificationCancelled: (notificationId: Int, dismissedByUser: Boolean) -> Unit = { _, _ -> }
    var onStateChanged: (state: State) -> Unit = {}
    var onTrackChanged: (track: Track?) -> Unit = {}
    var onTimelineChanged: (position: Long, duration: Long) -> Unit = { _, _ -> }
    var createPendingIntent: () -> PendingIntent? = { null }

    data class Track(
        val id: Long,
        val storyId: Long,
        val channelId: Long,
        val title: String,
        val subtitle: String?,
        val url: String,
        val image: String?
    )

    sealed class State {
        object Idle : State()
        object Paused : State()
        object Playing : State()
        object Finished : State()
    }

    /**
     * onStateChanged fires only on a real transition, so the repeated Playing results for READY
     * and BUFFERING are reported once.
     */
    var state: State by Delegates.observable(State.Idle) { _, old, new ->
        if (old != new) onStateChanged(new)
    }

    /**
     * The constructor must run on a thread that has a Looper, or the !! throws. Every timeline
     * report is posted to that thread.
     */
    private val handler = Handler(Looper.myLooper()!!)

    // Reports the playback position once a second while playing
    private val updateRunnable = object : Runnable {
        // The task reposts itself every 1000 ms until removeCallbacks stops it. duration can be
        // unset until the media length is known.
        override fun run() {
            val position = player.currentPosition
            val duration = player.duration
            Log.d(
                "MediaPlayer",
                "run(position$position, duration:$duration, state: $state) "
            )
            onTimelineChanged(position, duration)
            handler.postDelayed(this, 1000)
        }
    }

    fun backward() = player.seekBack()
    fun forward() = player.seekForward()
    fun pause() = player.pause()
    fun play() = player.play()

    fun release() {
        // Callbacks are removed first so a pending tick does not read a released player.
        handler.removeCallbacks(updateRunnable)
        player.release()
        mediaSession.release()
        playerNotificationManager.setPlayer(null)
    }

    fun replay() {
        player.seekTo(0)
        player.play()
    }

    fun seek(position: Long) {
        player.seekTo(position)
        // Reports the new position at once, because ticks run only while playing.
        onTimelineChanged(position, player.duration)
    }

    fun stop() {
        player.stop()
        // Sets Idle directly, whatever the Listener derives from the stop.
        state = State.Idle
    }

    fun setTrack(track: Track, start: Boolean = true) {
        // The track is assigned before loading, so the notification adapter and Listener read the
        // new track. With start false, the item stays prepared and paused, which maps to
        // State.Paused.
        this.track = track
        val mediaItem = MediaItem.fromUri(track.url)
        player.setMediaItem(mediaItem)
        player.prepare()
        playerNotificationManager.setPlayer(player)
        if (start) player.play()
    }


    inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return createPendingIntent()
        }

        override fun getCurrentContentText(player: Player): CharSequence? {
            return track?.subtitle
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            return track?.title ?: "audio"
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            val url = track?.image
            // Returns whatever the helper returns now, and a bitmap delivered later through the
            // lambda is forwarded to callback.onBitmap.
            return ImageLoadHelper.load(app, url) { callback.onBitmap(it) }
        }
    }

    private inner class NotificationListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            this@MediaPlayer.onNotificationCancelled(notificationId, dismissedByUser)
        }

        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            this@MediaPlayer.onNotificationPosted(notificationId, notification, ongoing)
        }
    }

    private inner class Listener : Player.Listener {
        /**
         * start and playingTrack record the beginning of the current playing stretch.
         */
        var start: Long = 0
        var playingTrack: Track? = null
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Play and pause change playWhenReady but not playbackState, so state and the timer
            // are refreshed here.
            onPlaybackStateChanged(player.playbackState)
            if (isPlaying) {
                start = System.currentTimeMillis()
                playingTrack = track
            } else if (!isPlaying) {
                // Played time in seconds since playback started
                val duration = (System.currentTimeMillis() - start) / 1000
                playingTrack?.let {
                    trackPlayback(it.id, it.storyId,  it.channelId, duration)
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            Log.d(
                "MediaPlayer",
                "onPlaybackStateChanged() called with: playbackState = $playbackState"
            )
            // When playWhenReady is false, every playbackState maps to Paused, including IDLE and
            // ENDED. BUFFERING with playWhenReady true counts as Playing.
            state = if (player.playWhenReady && playbackState == Player.STATE_IDLE) {
                State.Idle
            } else if (player.playWhenReady && playbackState == Player.STATE_READY) {
                State.Playing
            } else if (player.playWhenReady && playbackState == Player.STATE_BUFFERING) {
                State.Playing
            } else if (player.playWhenReady && playbackState == Player.STATE_ENDED) {
                State.Finished
            } else State.Paused
            if (player.isPlaying) {
                // Removing before posting keeps only one copy of the task queued, so repeated
                // events cannot make it tick twice per second.
                handler.removeCallbacks(updateRunnable)
                handler.post(updateRunnable)
            } else {
                handler.removeCallbacks(updateRunnable)
            }
        }
    }
}
