/*
 * Turns a stored channel record and its tab rows into the domain Channel. The public
 * ChannelDTO.toEntity reads most fields from the nested channel record and the tabs from the DTO's
 * own list. It hands role, owner, organisation, stories and tabs to the private converters below.
 * Each when here is an expression with no else branch, so a new storage role or tab action fails
 * to compile until it is mapped.
 */
package io.brasarel.sdk.data.mapping.channels

import io.brasarel.sdk.data.db.dto.ChannelDTO
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTabsEntity
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.Role

/**
 * The image is reduced to its url, which is null when the channel has no image. Active is not
 * passed, so it keeps Channel's default; ChannelRepositoryIml sets it later with copy.
 */
fun ChannelDTO.toEntity() = Channel(
    id = channel.id,
    name = channel.name,
    role = channel.role.toEntity(),
    created = channel.created,
    subdomain = channel.subdomain,
    url = channel.url,
    owner = channel.owner.toEntity(),
    organization = channel.organisation.toEntity(),
    stories = channel.stories.map { it.toEntity() },
    tabs = tabs.map { it.toEntity() },
    image = channel.image?.url,
    pinned = channel.pinnedStoryId,
    order = channel.order,
    notificationEnabled = channel.notificationPreference.allowChannelNotifications
)

//////////////////////////////////////
/////// Explicit DTO submodels ///////
//////////////////////////////////////
private fun ChannelTable.Role.toEntity() = when (this) {
    // Each storage role maps to the domain role of the same name, with Unknown carried over rather
    // than treated as an error.
    ChannelTable.Role.Admin -> Role.Admin
    ChannelTable.Role.Editor -> Role.Editor
    ChannelTable.Role.EditorLimited -> Role.EditorLimited
    ChannelTable.Role.StaffAccess -> Role.StaffAccess
    ChannelTable.Role.Reader -> Role.Reader
    ChannelTable.Role.Unknown -> Role.Unknown
}

/**
 * The arguments are positional, so their order must match the Channel.Owner constructor: id,
 * email, name.
 */
private fun ChannelTable.Owner.toEntity() = Channel.Owner(id, email, name)

/**
 * The storage side spells it organisation and the domain side organization.
 */
private fun ChannelTable.Organisation.toEntity() = Channel.Organization(id, name)

/**
 * The storage flags allowAccessToEditorLimited and allowAccessToReader are renamed here and
 * otherwise copied unchanged.
 */
private fun ChannelTable.Story.toEntity() = Channel.Story(
    id = id,
    title = title,
    published = published,
    accessToEditorLimited = allowAccessToEditorLimited,
    accessToReader = allowAccessToReader,
    readOnly = readOnly
)

private fun ChannelTabsEntity.toEntity(): Channel.Tab {
    // Only the action's subtype picks the tab class; id, icon and title are copied as they are.
    return when (action) {
        is ChannelTabsEntity.Action.Chats -> Channel.Tab.Chats(id, icon, title)
        is ChannelTabsEntity.Action.Feed -> Channel.Tab.Feed(id, icon, title)
        is ChannelTabsEntity.Action.Pinned -> Channel.Tab.Pinned(id, icon, title)
        is ChannelTabsEntity.Action.Profile -> Channel.Tab.Profile(id, icon, title)
        is ChannelTabsEntity.Action.Stories -> Channel.Tab.Stories(id, icon, title)
        is ChannelTabsEntity.Action.Stories2 -> Channel.Tab.Stories2(id, icon, title)
    }
}
