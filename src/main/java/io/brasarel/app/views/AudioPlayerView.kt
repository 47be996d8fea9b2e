/*
 * Shows an inline audio player with a play/pause button, a seek bar, progress and duration labels,
 * and a "played" label for finished audio. setAudio stores the audio and any saved playback info.
 * While the view is attached, a 60 ms polling loop asks the shared playback controls for live
 * state and redraws the UI. Live state takes priority over the saved info, so the view keeps
 * working before playback starts. Attaching obtains the controls and starts the loop, and
 * detaching drops the controls and stops the loop.
 */
package io.brasarel.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.Util
import io.brasarel.app.PlaybackInfo
import io.brasarel.app.PlayerControls
import io.brasarel.app.databinding.ViewAudioPlayer2Binding
import io.brasarel.app.media.AudioPlayer
import io.brasarel.app.playbackControls
import io.brasarel.app.R
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import java.util.Formatter
import java.util.Locale

class AudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAudioPlayer2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A single builder and formatter are reused by Util.getStringForTime on every tick, which
     * avoids allocations in the 60 ms loop.
     */
    private val mFormatterBuilder = StringBuilder()
    private val mFormatter = Formatter(mFormatterBuilder, Locale.getDefault())
    /**
     * True while the user drags the seek bar, so polling does not move the thumb out from under
     * the finger.
     */
    private var isInSeekMode = false

    /**
     * This is non-null only between attach and detach, and every call on it is null-safe.
     */
    private var player: PlayerControls? = null
    /**
     * This holds the latest live state polled from the player. mInfo is the saved state passed to
     * setAudio and is used as a fallback.
     */
    private var playbackInfo: PlaybackInfo? = null
    private var mInfo: MediaPlaybackInfo? = null
    private var mAudio: AudioPlayer.Audio? = null

    private fun onPause() {
        player?.pause()
    }

    /**
     * Builds a media item from mAudio, using a placeholder title when the real one is blank. It
     * then starts playback at the saved position, or from 0 when the saved audio had already
     * finished.
     */
    private fun onPlay() {
        val metadata = MediaMetadata.Builder()
            .setTitle(mAudio!!.title.takeUnless { it.isNullOrBlank() } ?: "Audio is playing ")
            .setSubtitle(mAudio!!.subtitle)
            .setArtworkUri(mAudio!!.thumb?.let { Uri.parse(it) })
            .setAlbumTitle(mAudio!!.storyId.toString())
            .build()
        val item = MediaItem.Builder()
            .setUri(mAudio!!.url)
            .setMediaId(mAudio!!.id.toString())
            .setMediaMetadata(metadata)
            .build()
        player?.setMediaItem(item, mInfo.seekPosition())
        player?.prepare()
        player?.play()
    }

    // Polls the player for the current playback state and refreshes the UI
    inner class UpdateCallback : Runnable {
        override fun run() {
            // The result is null when no audio is set, and the UI then falls back to mInfo.
            playbackInfo = mAudio?.let { player?.getPlaybackInfo(it.id) }
            updateUI()
            // The callback reschedules itself, so it keeps running until onDetachedFromWindow
            // removes it.
            handler.postDelayed(this, 60)
        }
    }

    private val updateCallback = UpdateCallback()

    init {
        binding.play.setOnClickListener {
            onPlayPause()
        }

        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                if (fromUser) {
                    Log.d(
                        "AudioPlayerView",
                        "onProgressChanged() called with: seekBar = $seekBar, progress = $progress, fromUser = $fromUser"
                    )
                    // The seek bar max is the audio duration, so progress maps directly to a
                    // player position.
                    player?.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isInSeekMode = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isInSeekMode = false
            }

        })
    }

    private fun onPlayPause() {
        val state = playbackInfo?.state ?: mInfo?.state
        // Other states, such as buffering, ignore the tap.
        when (state) {
            null,
            MediaPlaybackInfo.State.Idle,
            MediaPlaybackInfo.State.Paused,
            MediaPlaybackInfo.State.Ended -> onPlay()
            MediaPlaybackInfo.State.Playing -> onPause()
            else -> {}
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun updateUI() {
        // Nothing is drawn until setAudio has supplied the audio.
        val audio = mAudio ?: return
        val state = playbackInfo?.state ?: mInfo?.state
        val position = playbackInfo?.position ?: mInfo?.position ?: 0
        val isPLaying = state == MediaPlaybackInfo.State.Playing
        // For example, a position of 120000 with a duration of 120000 counts as finished. The
        // "played" label then shows, and the progress labels and bar are hidden.
        val isFinished = position >= audio.duration

        binding.play.setImageResource(
            if (isPLaying) {
                R.drawable.view_audio_pause
            } else {
                R.drawable.view_audio_play
            }
        )

        binding.labelPlayed.visibility =
            if (isFinished) {
                View.VISIBLE
            } else {
                View.GONE

            }



        listOf(
            binding.labelDuration,
            binding.labelProgress,
            binding.progressBar
        )
            .forEach {
                it.visibility = if (isFinished) {
                    View.GONE
                } else {
                    View.VISIBLE

                }
            }


        binding.progressBar.max = audio.duration.toInt()
        if (!isInSeekMode) binding.progressBar.progress = position.toInt()
        // The bar can be dragged only while the audio is playing.
        binding.progressBar.isEnabled = isPLaying

        binding.labelProgress.text = Util.getStringForTime(mFormatterBuilder, mFormatter, position)
        binding.labelDuration.text =
            Util.getStringForTime(mFormatterBuilder, mFormatter, audio.duration)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        player = context.playbackControls()
        // Runs the first tick immediately, and that tick starts the polling loop.
        updateCallback.run()
    }

    override fun onDetachedFromWindow() {
        player = null
        // Stops the polling loop so it does not keep running after detach.
        handler.removeCallbacks(updateCallback)
        super.onDetachedFromWindow()
    }

    /**
     * For example, a saved position of 30000 of 60000 resumes at 30000. A position at or past the
     * duration, or no info at all, restarts from 0.
     */
    fun MediaPlaybackInfo?.seekPosition(): Long {
        return if (this == null || position >= duration) {
            0
        } else {
            position
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun setAudio(
        audio: AudioPlayer.Audio,
        info: MediaPlaybackInfo?
    ) {
        mAudio = audio
        mInfo = info

        // Redraws at once instead of waiting for the next polling tick.
        updateUI()
    }
}
