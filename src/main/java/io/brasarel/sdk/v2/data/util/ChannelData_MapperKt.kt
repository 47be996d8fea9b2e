/*
 * Maps a ChannelBeanV2 response into ChannelData, turning the bean's role enum into the data role
 * and its story list into StoryDataInfo items.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.api.content.beansV2.ChannelBeanV2
import io.brasarel.sdk.v2.data.entities.ChannelData

internal fun ChannelData.Companion.from(data: ChannelBeanV2): ChannelData {
    // A null ownerId becomes 0L, and a null ownerName, ownerEmail or url becomes "". This means
    // those ChannelData fields never carry nulls from the bean.
    return ChannelData(
        id = data.id,
        name = data.name,
        domain = data.subdomain,
        ownerId = data.ownerId ?: 0L,
        ownerName = data.ownerName ?: "",
        ownerEmail = data.ownerEmail ?: "",
        orgId = data.organisationId,
        orgName = data.organisationName,
        created = data.created,
        pinnedStory = data.pinnedStoryId,
        url = data.url ?: "",
        role = when (data.role) {
            // Because this when is used as an expression, it must cover every ChannelBeanV2.Role
            // value. A new bean role will not compile until it is mapped here.
            ChannelBeanV2.Role.Owner -> ChannelData.Role.Owner
            ChannelBeanV2.Role.Admin -> ChannelData.Role.Admin
            ChannelBeanV2.Role.Editor -> ChannelData.Role.Editor
            ChannelBeanV2.Role.Staff -> ChannelData.Role.Staff
            ChannelBeanV2.Role.EditorLimited -> ChannelData.Role.EditorLimited
            ChannelBeanV2.Role.Reader -> ChannelData.Role.Reader
        },
        stories = data.stories.map {
            // published is true only for status Published. Every other status maps to false.
            ChannelData.StoryDataInfo(
                id = it.id,
                title = it.title,
                published = it.status == ChannelBeanV2.StoryInfoBean.Status.Published,
                allowAccessToEditorLimited = it.allowAccessToEditorLimited
            )
        }
    )
}
