/*
 * Converts content API channel beans into domain Channel entities, dropping any bean, story, tab
 * or localised title that lacks a required field instead of failing. toEntity calls toRole,
 * toStory and toTab, and toTab calls toLocalePair for each title entry.
 */
package io.brasarel.sdk.data.api.channels

import io.brasarel.sdk.data.api.beans.channels.ChannelBean
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.Role
import java.util.Locale

/**
 * Returns null if the bean is null or if name, created, subdomain, url, owner id, email or name,
 * or organization id or name is missing; a return null inside let exits toEntity, because let is
 * inline. Missing story or tab lists become empty, a missing notification preference counts as
 * enabled, and active is set to false.
 */
fun ChannelBean?.toEntity(position: Int): Channel? {
    if (this == null) return null
    return Channel(
        id = id,
        name = name ?: return null,
        role = toRole(role),
        created = created ?: return null,
        subdomain = subdomain ?: return null,
        url = url ?: return null,
        owner = ownerId?.let { Channel.Owner(it, ownerEmail ?: return null, ownerName ?: return null) } ?: return null,
        organization = orgorganisationId?.let { Channel.Organization(it, orgorganisationName ?: return null) } ?: return null,
        stories = stories?.mapNotNull { toStory(it) } ?: emptyList(),
        tabs = tabs?.mapNotNull { toTab(it) } ?: emptyList(),
        active = false,
        image = image?.url,
        pinned = pinnedStoryId,
        order = position,
        notificationEnabled = userNotificationPreference?.allowToReceiveChannelNotification ?: true
    )
}

/**
 * A null role maps to Unknown; with no else branch, this when expression must cover every bean
 * role.
 */
private fun toRole(role: ChannelBean.Role?): Role = when (role) {
    null -> Role.Unknown
    ChannelBean.Role.Admin -> Role.Admin
    ChannelBean.Role.Editor -> Role.Editor
    ChannelBean.Role.EditorLimited -> Role.EditorLimited
    ChannelBean.Role.StaffAccess -> Role.StaffAccess
    ChannelBean.Role.Reader -> Role.Reader
}

/**
 * Keeps a story only if it has an id and a title; published is true only for the Published status,
 * and missing flags default to no access and read-only.
 */
private fun toStory(story: ChannelBean.Story?): Channel.Story? {
    if (story == null) return null
    return Channel.Story(
        id = story.id ?: return null,
        title = story.title ?: return null,
        published = story.status == ChannelBean.Story.Status.Published,
        accessToEditorLimited = story.allowAccessToEditorLimited ?: false,
        accessToReader = story.allowAccessToReader ?: false,
        readOnly = story.readOnly ?: true,
    )
}

/**
 * Drops a tab with no action or no id; each action maps to the Tab subtype of the same name, and
 * titles become a locale-to-text map that skips entries missing a locale or text and keeps the
 * last text for a repeated locale.
 */
private fun toTab(tab: ChannelBean.AppTab?): Channel.Tab? {
    if (tab == null) return null
    return when (tab.action) {
        is ChannelBean.AppTab.AppTabAction.Stories -> Channel.Tab.Stories(
            id = tab.id ?: return null,
            icon = tab.icon,
            name = tab.title?.mapNotNull { it.toLocalePair() }?.toMap() ?: emptyMap(),
        )

        is ChannelBean.AppTab.AppTabAction.Pinned -> Channel.Tab.Pinned(
            id = tab.id ?: return null,
            icon = tab.icon,
            name = tab.title?.mapNotNull { it.toLocalePair() }?.toMap() ?: emptyMap(),
        )

        is ChannelBean.AppTab.AppTabAction.Stories2 -> Channel.Tab.Stories2(
            id = tab.id ?: return null,
            icon = tab.icon,
            name = tab.title?.mapNotNull { it.toLocalePair() }?.toMap() ?: emptyMap(),
        )

        is ChannelBean.AppTab.AppTabAction.Chats -> Channel.Tab.Chats(
            id = tab.id ?: return null,
            icon = tab.icon,
            name = tab.title?.mapNotNull { it.toLocalePair() }?.toMap() ?: emptyMap(),
        )

        is ChannelBean.AppTab.AppTabAction.Feed -> Channel.Tab.Feed(
            id = tab.id ?: return null,
            icon = tab.icon,
            name = tab.title?.mapNotNull { it.toLocalePair() }?.toMap() ?: emptyMap(),
        )

        is ChannelBean.AppTab.AppTabAction.Profile -> Channel.Tab.Profile(
            id = tab.id ?: return null,
            icon = tab.icon,
            name = tab.title?.mapNotNull { it.toLocalePair() }?.toMap() ?: emptyMap(),
        )
        null -> return null
    }
}

private fun ChannelBean.AppTab.LocalisedString?.toLocalePair(): Pair<Locale, String>? {
    if (this == null) return null
    return Pair(
        first = locale ?: return null,
        second = value ?: return null,
    )
}
