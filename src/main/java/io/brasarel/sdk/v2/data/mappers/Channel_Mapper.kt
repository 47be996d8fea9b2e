/*
 * Converts channel data records into ChannelEntityV2 domain objects. The public single and list
 * mappers copy the fields one by one. Private helpers translate the role and each story info
 * record.
 */
package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.ChannelData
import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.entities.UserEntity

fun ChannelData.toEntity(): ChannelEntityV2 {

    // The owner is rebuilt from the flat ownerId, orgName and ownerEmail fields. The pinned value
    // comes from pinnedStory.
    return ChannelEntityV2(
        id = id,
        name = name,
        domain = domain,
        owner = UserEntity(
            id = ownerId,
            name = orgName,
            email = ownerEmail
        ),
        orgId = orgId,
        orgName = orgName,
        created = created,
        url = url,
        pinned = pinnedStory,
        role = this.role.toEntity(),
        stories = this.stories.asEntity(),
    )
}

/**
 * The when has no else branch, so adding a ChannelData.Role value without a matching case here
 * stops compilation.
 */
private fun ChannelData.Role.toEntity(): ChannelEntityV2.Role {
    return when (this) {
        ChannelData.Role.Admin -> ChannelEntityV2.Role.Admin
        ChannelData.Role.Editor -> ChannelEntityV2.Role.Editor
        ChannelData.Role.EditorLimited -> ChannelEntityV2.Role.EditorLimited
        ChannelData.Role.Owner -> ChannelEntityV2.Role.Owner
        ChannelData.Role.Reader -> ChannelEntityV2.Role.Reader
        ChannelData.Role.Staff -> ChannelEntityV2.Role.Staff
    }
}

/**
 * Keeps the list's order and size, so an empty story list maps to an empty list.
 */
private fun List<ChannelData.StoryDataInfo>.asEntity(): List<ChannelEntityV2.StoryInfoEntity> {
    return this.map { it.asEntity() }
}

private fun ChannelData.StoryDataInfo.asEntity(): ChannelEntityV2.StoryInfoEntity {

    return ChannelEntityV2.StoryInfoEntity(
        id = id,
        title = title,
        published = published,
        allowAccessToEditorLimited = allowAccessToEditorLimited
    )

}

/**
 * Runs each channel through the single-channel mapper above in order. An empty list gives an empty
 * list.
 */
fun List<ChannelData>.toEntity() = map { it.toEntity() }
