/*
 * Maps story data objects to domain story entities, either one at a time or as a whole list,
 * copying most fields across unchanged.
 */
package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.StoryDataV2
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2
import io.brasarel.sdk.v2.domain.entities.UserEntity

/**
 * Keeps the list's order and size; an empty list gives an empty list.
 */
fun List<StoryDataV2>.toEntity(): List<StoryEntityV2> =
    this.map { it.toEntity() }


fun StoryDataV2.toEntity(): StoryEntityV2 =
    StoryEntityV2(
        id = id,
        channelId = channelId,
        title = title,
        subtitle = subtitle,
        preview = preview?.toEntity(),
        author = author?.let { UserEntity(it) },
        published = published,
        created = created,
        updated = updated,
        position = position,
        readOnly = readOnly,
        allowAccessToEditorLimited = allowAccessToEditorLimited,
        includeInMixTab = includeInMixTab,
        includeInNewsFeed = includeInNewsFeed
    )
