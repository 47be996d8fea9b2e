package io.brasarel.app

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The device's speaker for tests that play audio (`@Config(shadows = [AudioOutputInTime::class])`):
 * Robolectric's AudioTrack counts every frame written as played at once, so a whole clip "plays"
 * in one step of the clock and a pause can never come between start and end. Here a track plays
 * the frames written to it at its sample rate while it is playing, on Robolectric's clock (passTime).
 */
@Implements(AudioTrack::class)
class AudioOutputInTime : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedMs = 0L
    private var lastMs = 0L

    private fun played(): Long {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) playedMs += now - lastMs
        lastMs = now
        return playedMs * track.sampleRate / 1000
    }

    @Implementation
    override fun play() {
        played()
        super.play()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMs = 0
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = minOf(super.getPlaybackHeadPosition().toLong(), played()).toInt()
}
