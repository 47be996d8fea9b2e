/*
 * Reports a comment on a post as "post_comment"; buildParams stores the channel, story and post
 * ids as Longs and the reply flag as a Boolean.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class PostCommentEvent(
    private val channelId: Long,
    private val storyId: Long,
    private val postId: Long,
    private val isReply: Boolean,
) : Event("post_comment") {

    override fun buildParams(): Bundle = bundleOf(
        "channel_id" to channelId,
        "story_id" to storyId,
        "post_id" to postId,
        "is_reply" to isReply
    )
}
