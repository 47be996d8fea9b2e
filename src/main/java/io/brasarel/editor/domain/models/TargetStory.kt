/*
 * A story as a Target with the Story type, its published flag and its tag list.
 */
package io.brasarel.editor.domain.models

import io.brasarel.editor.api.Block

data class TargetStory(
    override val id: Long,
    override val channelId: Long,
    override val title: String,
    val published: Boolean,
    val tags: List<Block.Tags.Tag>,
) : Target {
    override val type = Target.Type.Story
}
