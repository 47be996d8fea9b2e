/*
 * Shows an HLS video inside a constraint layout, with a preview image and play button covering the
 * player until the user taps it or autoplay starts it. Each view builds one ExoPlayer, binds it to
 * the inflated PlayerView and forwards its playing-state changes to onIsPlayingChanged.
 * setPlayerSize should run before a source loads so the video and preview share the given ratio.
 * setVideoSource prepares the player, loads the preview through Coil and wires the fullscreen
 * button to a FullscreenManager, which moves this same player into an overlay.
 */
package io.brasarel.video_player

import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.PlayerView
import coil.Coil
import coil.request.ImageRequest
import android.content.Context

open class EmbeddedVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), IVideoPlayerView {

    private val videoView: PlayerView
    private val previewImage: ImageView
    private val playBtn: ImageView
    private val enterFullscreenBtn: ImageView
    private val fullscreenManager: FullscreenManager
    /**
     * Created once per view; fullscreen moves this player between views rather than building
     * another.
     */
    val player = ExoPlayer.Builder(context).build()

    var onIsPlayingChanged: (Boolean) -> Unit = {}

    init {
        // Inflation must come first, or the findViewById calls below would not find the children
        // and the non-null fields could not be set.
        inflate(context, R.layout.lib_vp_embedded_video_player_view, this)

        videoView = findViewById(R.id.lib_vp_video_view)
        previewImage = findViewById(R.id.lib_nav_video_preview)
        playBtn = findViewById(R.id.lib_vp_play_btn)
        enterFullscreenBtn = findViewById(R.id.lib_vp_enter_fullscreen)
        // The manager keeps this embedded PlayerView so it can hand the player back to it on exit.
        fullscreenManager = FullscreenManager(context, videoView)

        videoView.player = player

        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The qualified call reaches the view's callback property, not this listener
                // method of the same name.
                this@EmbeddedVideoPlayerView.onIsPlayingChanged(isPlaying)
            }
        })
    }

    fun pause() {
        player.playWhenReady = false
    }

    /**
     * Helps the view calculate the initial aspect ratio while waiting for a video to load.
     * Should be called as soon as parent has resolved the source Post for its media source information.
     */
    override fun setPlayerSize(width: Int, height: Int) {
        (videoView.layoutParams as LayoutParams).dimensionRatio = "$width:$height"
        (previewImage.layoutParams as LayoutParams).dimensionRatio = "$width:$height"
    }

    override fun setVideoSource(
        source: VideoSource,
        autoplay: Boolean,
    ) {
        // isInvisible keeps the hidden player's layout space, so the dimension ratio still holds
        // under the preview.
        videoView.isInvisible = !autoplay
        player.setMediaSource(source.toExoMediaSource(context))
        player.prepare()

        // Falls back to the video URL when the source has no preview URL.
        val previewUrl = source.previewUrl ?: source.videoUrl

        // Initialize preview image.
        Coil.imageLoader(previewImage.context).enqueue(
            ImageRequest.Builder(previewImage.context)
                .data(previewUrl)
                .target(previewImage)
                .build()
        )

        // Setup preview play image click listener.
        previewImage.setOnClickListener {
            videoView.isVisible = true
            videoView.player?.playWhenReady = true
            previewImage.isVisible = false
            playBtn.isVisible = false
        }

        previewImage.isVisible = !autoplay
        playBtn.isVisible = !autoplay
        // Without autoplay the player is prepared but waits for the preview tap to start.
        player.playWhenReady = autoplay

        enterFullscreenBtn.setOnClickListener {
            fullscreenManager.enterFullscreen()
        }
    }

    private fun VideoSource.toExoMediaSource(context: Context): HlsMediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        // Every source is treated as HLS whatever its URL, with a new data-source factory per
        // call.
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUrl))
    }

    override var onFullScreenModeChange: (isFullscreen: Boolean) -> Unit = {}
}
