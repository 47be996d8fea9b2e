/*
 * Reports opening a story as "click_open_mix", with its channel and a Long duration.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.kit.base.extentions.trimTo
import io.brasarel.app.analytic.core.Event

class StoryView(
    val storyId: Long,
    val channelId: Long,
    val storyName: String,
    /** сколько времени пользователь прочитал статью */
    val duration: Long,
) : Event("click_open_mix") {
    /**
     * The id and the name each go under both the story_* and mix_* keys, and the name is cut by
     * trimTo(99) in both places.
     */
    override fun buildParams(): Bundle = bundleOf(
        "story_id" to storyId,
        "mix_id" to storyId,
        "channel_id" to channelId,
        "duration" to duration,
        "story_name" to storyName.trimTo(99),
        "mix_title" to storyName.trimTo(99),
    )
}
