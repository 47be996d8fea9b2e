package io.brasarel.sdk.v2.data.entities

import java.util.Date

/** A channel notification (note) of the v2 data layer. */
data class NotificationData(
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
    val url: String?,
)
