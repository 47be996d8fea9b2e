/*
 * Reports playback of a post as "item_played", with the post id as item_id, the story and channel
 * ids, and the play duration as a Long.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class CardPlay(
    val postId: Long,
    val storyId: Long,
    val channelId: Long,
    /** сколько времени пользователь слушал */
    val duration: Long,
) : Event("item_played") {
    override fun buildParams(): Bundle = bundleOf(
        "item_id" to postId,
        "story_id" to storyId,
        "channel_id" to channelId,
        "duration" to duration
    )
}
