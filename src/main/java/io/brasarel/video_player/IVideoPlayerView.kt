package io.brasarel.video_player

/**
 * A host sizes the player, gives it a source, and observes fullscreen changes.
 */
interface IVideoPlayerView {
    fun setVideoSource(source: VideoSource, autoplay: Boolean)

    fun setPlayerSize(width: Int, height: Int)

    /**
     * Callback for full screen mode changes.
     *
     * true == player should go into full screen mode; false == player should exit full screen mode.
     */
    var onFullScreenModeChange: (isFullscreen: Boolean) -> Unit
}
