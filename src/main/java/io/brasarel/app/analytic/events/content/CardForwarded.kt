/*
 * Reports a post shared into a chat as "item_shared_in_chat", sending the post id as item_id along
 * with the story, channel and chat ids as Longs.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class CardForwarded(val postId: Long, val storyId: Long, val channelId: Long, val chatId: Long) :
    Event("item_shared_in_chat") {
    override fun buildParams(): Bundle = bundleOf(
        "item_id" to postId,
        "story_id" to storyId,
        "channel_id" to channelId,
        "chat_id" to chatId,
    )
}
