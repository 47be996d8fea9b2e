/*
 * Playback commands the UI can issue without holding a player, plus getPlaybackInfo to read one
 * item's progress.
 */
package io.brasarel.app

import androidx.media3.common.MediaItem

interface PlayerControls {
    fun play()
    fun stop()
    fun pause()
    fun playPause()
    fun mute(mute: Boolean)
    fun seek(ms: Long)
    fun seekTo(ms: Long)
    fun setMediaItem(mediaItem: MediaItem, position: Long)
    fun prepare()
    fun speed(speed: Float)
    fun getPlaybackInfo(id: Long): PlaybackInfo?
}
