/*
 * Reports sharing a post as "item_shared"; buildParams maps the post id to item_id and keeps the
 * story and channel ids as Long values.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class CardShare(
    /** элемент ленты post.id */
    val postId: Long,

    val storyId: Long,
    /** текущий канал */
    val channelId: Long,
) : Event("item_shared") {
    override fun buildParams(): Bundle = bundleOf(
        "item_id" to postId,
        "story_id" to storyId,
        "channel_id" to channelId
    )
}
