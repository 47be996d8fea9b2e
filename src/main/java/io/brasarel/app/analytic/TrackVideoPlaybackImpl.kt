/*
 * Reports video playback in the same way as audio, as a CardPlay event, so both media kinds share
 * one event type.
 */
package io.brasarel.app.analytic

import io.brasarel.app.analytic.events.content.CardPlay
import io.brasarel.video_player.TrackVideoPlayback

class TrackVideoPlaybackImpl : TrackVideoPlayback {

    override fun invoke(
        postId: Long,
        storyId: Long,
        channelId: Long,
        duration: Long
    ) {
        Analytics.trackEvent(
            CardPlay(postId, storyId, channelId, duration)
        )
    }
}
