/*
 * Pinned story value tied to a channel; it implements PinnedEntity and overrides nothing.
 */
package io.brasarel.sdk.v2.domain.entities.chat

data class PinnedStoryEntity (
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val image: String?,
) : PinnedEntity
