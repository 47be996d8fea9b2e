/*
 * Describes a channel with its owner, organisation, creation date, the caller's role and story
 * summaries, and decides from the role and those stories whether the caller may edit.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

data class ChannelEntityV2(
    val id: Long,
    val name: String,
    val domain: String,
    val owner: UserEntity,
    val orgId: Long,
    val orgName: String,
    val created: Date,
    val url: String,
    val pinned: Long?,
    val role: Role,
    val stories: List<StoryInfoEntity>
) {
    enum class Role {
        Owner, Admin, Editor, Staff, EditorLimited, Reader
    }

    fun canEdit(): Boolean {
        return when(role) {
            Role.Admin -> true
            Role.Editor -> true
            Role.Staff -> true
            Role.Owner -> true
            // EditorLimited may edit only if some story sets allowAccessToEditorLimited; an empty
            // list or all-false stories give false, and Reader falls to else.
            Role.EditorLimited ->
                if (stories.isEmpty()) false
                else stories.any { it.allowAccessToEditorLimited }
            else -> false
        }
    }

    data class StoryInfoEntity(
        val id: Long,
        val title: String,
        val published: Boolean,
        val allowAccessToEditorLimited: Boolean
    )
}
