/*
 * Maps a media3 Player's raw state and play-when-ready flag onto the app's
 * MediaPlaybackInfo.State, using the same order as the service listener.
 */
package io.brasarel.app.media

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo

/**
 * With no item the result is Idle, and buffering or ready split by playWhenReady; for example,
 * READY with playWhenReady false gives Paused.
 */
fun Player.playbackState(): MediaPlaybackInfo.State {
    return if (currentMediaItem == null) {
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
