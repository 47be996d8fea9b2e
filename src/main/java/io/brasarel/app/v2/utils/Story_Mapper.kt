/*
 * Copies a StoryEntityV2 into a Story field by field. The optional preview is converted with
 * toModel and the optional author with toUser, and each stays null when missing.
 */
package io.brasarel.app.v2.utils

import io.brasarel.app.v2.entities.Story
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2

fun StoryEntityV2.toModel() = Story(
    id = id,
    channelId = channelId,
    title = title,
    subtitle = subtitle,
    preview = preview?.toModel(),
    author = author?.toUser(),
    published = published,
    created = created,
    updated = updated,
    position = position,
    readOnly = readOnly,
    allowAccessToEditorLimited = allowAccessToEditorLimited
)
