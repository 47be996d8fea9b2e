/*
 * Carries a pinned image card as an immutable value implementing PinnedCardEntity.
 */
package io.brasarel.sdk.v2.domain.entities.chat

/**
 * Only image may be null.
 */
data class PinnedImageEntity(
    override val id: Long,
    override val storyId: Long,
    override val title: String,
    override val subtitle: String,
    override val image: String?
) : PinnedCardEntity
