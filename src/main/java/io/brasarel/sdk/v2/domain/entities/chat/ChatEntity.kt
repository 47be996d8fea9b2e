/*
 * Holds one chat's data as an immutable value, with equals, hashCode, copy and toString generated
 * from every constructor property.
 */
package io.brasarel.sdk.v2.domain.entities.chat

import java.util.Date

/**
 * The nullable fields, including pinned, may be absent; all others are required.
 */
data class ChatEntity(
    val id: Long,
    val channelId: Long?,
    val name: String,
    val payload: String,
    val type: String,
    val access: String?,
    val accessType: String,
    val publicToJoin: Boolean,
    val userCount: Int,
    val recipientId: Long?,
    val storyId: Long?,
    val itemId: Long?,
    val level: String,
    val descriptor: String,
    val thumbnails: List<ThumbEntity>,
    val created: Date,
    val updated: Date,
    val pinned: PinnedEntity?
)
