/*
 * Drives playback in MediaPlayerService through a Media3 MediaController bound to an activity's
 * lifecycle. onStart requests a controller asynchronously, and the controller is stored once the
 * future completes. onDestroy releases it and clears both fields. Until a controller is connected,
 * and again after destruction, every command does nothing and getPlaybackInfo returns null.
 */
package io.brasarel.app

import android.content.ComponentName
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import io.brasarel.app.media.MediaPlayerService
import io.brasarel.app.media.playbackState

class PlayerControlsImpl(private val activity: AppCompatActivity) : PlayerControls {

    private var sessionToken: SessionToken? = null
    private var controller: MediaController? = null
    private var controllerFuture: ListenableFuture<MediaController>? = null

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // onStart runs on each return to the foreground; the check keeps an existing
                // or pending connection from being rebuilt.
                if (controllerFuture == null) {
                    init()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // releaseFuture releases a connected controller or cancels a pending one; clearing
                // the field lets a later onStart connect again.
                controllerFuture?.let { MediaController.releaseFuture(it) }
                controllerFuture = null
                controller = null
            }
        })
    }

    private fun connectPlayer(controller: MediaController) {
        this.controller = controller
    }

    override fun getPlaybackInfo(id: Long): PlaybackInfo? {
        val controller = this.controller ?: return null
        // Null unless the current mediaId parses as a Long equal to id: mediaId "42" with id 42
        // gives info, while "abc" or id 7 gives null.
        val currentMediaId = controller.currentMediaItem?.mediaId?.toLongOrNull() ?: return null
        if (currentMediaId != id) return null
        return PlaybackInfo(
            id = currentMediaId,
            position = controller.contentPosition,
            duration = controller.duration,
            state = controller.playbackState()
        )
    }

    fun init() {
        val sessionToken = SessionToken(activity, ComponentName(activity, MediaPlayerService::class.java))
        this.sessionToken = sessionToken
        val controllerFuture = MediaController.Builder(activity, sessionToken)
            .buildAsync()
        this.controllerFuture = controllerFuture
        controllerFuture.addListener(
            { if (!controllerFuture.isCancelled) connectPlayer(controllerFuture.get()) },
            MoreExecutors.directExecutor()
        )
    }

    override fun mute(mute: Boolean) {
        // Unmuting restores full volume 1, not any earlier level.
        controller?.volume = if (mute) 0f else 1f
    }

    override fun pause() {
        controller?.pause()
    }

    override fun play() {
        controller?.play()
    }

    override fun playPause() {
        controller?.apply {
            if (isPlaying) pause() else play()
        }
    }

    override fun prepare() {
        controller?.prepare()
    }

    override fun seek(ms: Long) {
        controller?.apply {
            // ms is an offset from the current position: at 10000, seek(5000) goes to 15000 and
            // seek(-3000) goes to 7000.
            seekTo(contentPosition + ms)
        }
    }

    override fun seekTo(ms: Long) {
        controller?.seekTo(ms)
    }

    override fun setMediaItem(mediaItem: MediaItem, position: Long) {
        controller?.setMediaItem(mediaItem, position)
    }

    override fun speed(speed: Float) {
        controller?.setPlaybackSpeed(speed)
    }

    override fun stop() {
        controller?.apply {
            stop()
            // After this the player is empty, so setMediaItem and prepare are needed before play
            // has anything to play.
            clearMediaItems()
        }
    }
}
