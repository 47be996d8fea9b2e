/*
 * Reports audio playback by wrapping the post, story and channel ids and the duration in a
 * CardPlay event sent to Analytics.trackEvent.
 */
package io.brasarel.app.analytic

import io.brasarel.app.analytic.events.content.CardPlay
import io.brasarel.lib.media.TrackAudioPlayback

class TrackAudioPlaybackImpl : TrackAudioPlayback {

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
