package io.brasarel.sdk.v2.domain.entities

import java.util.Date

/** A channel notification (note) as the v2 layer hands it on. */
data class NotificationEntity(
    val id: Long,
    val channelId: Long,
    val title: String,
    val message: String,
    val created: Date,
    val deliveringTime: Date?,
    val expirationTime: Date?,
    val sent: Boolean,
    val deleted: Boolean,
    val ownerId: Long,
    val storyId: Long?,
    val itemId: Long?,
    val url: String?
)
