package io.brasarel.video_player

/**
 * Because of operator invoke, an instance is called like a function: track(postId, storyId,
 * channelId, duration).
 */
interface TrackVideoPlayback {
    /**
     * Tracks media playback.
     * @param postId Post id the media is associated with.
     * @param storyId Id of the story associated with the media.
     * @param channelId Id of the channel associated with this video.
     * @param duration Playback duration.
     */
    operator fun invoke(postId: Long, storyId: Long, channelId: Long, duration: Long)
}
