/*
 * Contract invoked with post, story and channel ids plus duration for track playback.
 */
package io.brasarel.lib.media

interface TrackAudioPlayback {

    operator fun invoke(postId: Long, storyId: Long, channelId: Long, duration: Long)
}
