/*
 * Converts NotificationData into domain NotificationEntity objects, either one at a time or as a
 * whole list.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.entities.NotificationData
import io.brasarel.sdk.v2.domain.entities.NotificationEntity

/**
 * Keeps the order and size of the input. An empty list yields an empty list.
 */
internal fun List<NotificationData>.toEntity(): List<NotificationEntity> {
    return this.map { it.toEntity() }
}

/**
 * Copies each field unchanged into the same-named entity field.
 */
internal fun NotificationData.toEntity(): NotificationEntity {
    return NotificationEntity(
        id = this.id,
        channelId = this.channelId,
        title = this.title,
        message = this.message,
        created = this.created,
        deliveringTime = this.deliveringTime,
        expirationTime = this.expirationTime,
        sent = this.sent,
        deleted = this.deleted,
        ownerId = this.ownerId,
        storyId = this.storyId,
        itemId = this.itemId,
        url = this.url
    )
}
