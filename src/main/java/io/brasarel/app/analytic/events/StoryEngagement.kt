/*
 * Reports how long a story was engaged with as "screen_engagement", with a fixed engagement_target
 * value.
 */
package io.brasarel.app.analytic.events

import android.os.Bundle
import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class StoryEngagement(
    val storyId: Long,
    val channelId: Long,
    val title: String,
    /** сколько времени пользователь прочитал статью */
    val duration: Int,
) : Event("screen_engagement") {

    /**
     * The story id and title each go out twice, under the mix_* and story_* keys, so both key sets
     * carry the same values.
     */
    override fun buildParams(): Bundle = bundleOf(
        "engagement_target" to "engagement_story",
        "channel_id" to channelId,
        "mix_id" to storyId,
        "mix_title" to title,
        "duration" to duration,
        "story_id" to storyId,
        "story_name" to title
    )
}
