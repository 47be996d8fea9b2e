/*
 * Plays the video named by the navigation arguments and reports how long it was watched. Each time
 * playback stops, the seconds since the last start go to TrackVideoPlayback along with the post,
 * story and channel ids. Toggling full screen changes the requested orientation, and onPause
 * pauses the view.
 */
package io.brasarel.video_player

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navArgs
import io.brasarel.video_player.databinding.LibVpActivityVideoPlayerBinding
import org.koin.android.ext.android.inject

class VideoPlayerActivityOLD : AppCompatActivity() {

  private lateinit var binding: LibVpActivityVideoPlayerBinding
  
  /**
   * Resolved lazily from the launching intent's extras on first use in onCreate, so a missing or
   * invalid argument throws there.
   */
  private val args by navArgs<VideoPlayerActivityArgs>()
  
  private val trackPlayback: TrackVideoPlayback by inject()
  
  /**
   * Set at construction, so a stop before any start measures time from when the activity was
   * created.
   */
  private var startTime: Long = System.currentTimeMillis()
  
  private fun onIsPlayingChanged(isPlaying: Boolean) {
    if (isPlaying) startTime = System.currentTimeMillis()
    else if (!isPlaying) {
      // Integer division truncates, for example 2999 ms gives 2 seconds.
      val watchedForSeconds = (System.currentTimeMillis() - startTime) / 1_000
      trackPlayback.invoke(args.postId, args.storyId, args.channelId, watchedForSeconds)
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    Log.d("VideoPlayerActivity", "onCreate() called with: savedInstanceState = $savedInstanceState")
    super.onCreate(savedInstanceState)
    binding = LibVpActivityVideoPlayerBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.videoView.setVideoSource(
      VideoSource(args.videoUrl, args.previewUrl),
      true
    )
    binding.videoView.setOnIsPlayingChanged(::onIsPlayingChanged)
    binding.videoView.setOnFullScreenModeChange {
      // Full screen forces landscape; otherwise the portrait_only resource chooses sensor portrait
      // or free rotation.
      requestedOrientation =
        if (it) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else if (resources.getBoolean(R.bool.portrait_only)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
    binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
  }
  
  override fun onPause() {
    super.onPause()
    binding.videoView.pause()
  }
}
