package io.brasarel.sdk.v2.data.entities

import java.util.Date

/** A channel of the v2 data layer, with the user's role and the channel's stories. */
data class ChannelData(
    val id: Long,
    val name: String,
    val domain: String,
    val ownerId: Long,
    val ownerName: String,
    val ownerEmail: String,
    val orgId: Long,
    val orgName: String,
    val created: Date,
    val pinnedStory: Long?,
    val url: String,
    val role: Role,
    val stories: List<StoryDataInfo>,
) {
    enum class Role {
        Owner, Admin, Editor, Staff, EditorLimited, Reader
    }

    data class StoryDataInfo(
        val id: Long,
        val title: String,
        val published: Boolean,
        val allowAccessToEditorLimited: Boolean,
    )

    companion object
}
