/*
 * Immutable story record tied to a channel by channelId; equality, hashing and copy cover every
 * field.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

/**
 * Only preview and author may be null; position is a plain Int with no range enforced here.
 */
data class StoryEntityV2(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val preview: ImageEntity?,
    val author: UserEntity?,
    val published: Boolean,
    val created: Date,
    val updated: Date,
    val position: Int,
    val readOnly: Boolean,
    val allowAccessToEditorLimited: Boolean,
    val includeInMixTab: Boolean,
    val includeInNewsFeed: Boolean
)
