/*
 * Carries a pinned article card as an immutable value implementing PinnedCardEntity.
 */
package io.brasarel.sdk.v2.domain.entities.chat

/**
 * Only image may be null.
 */
data class PinnedArticleEntity(
    override val id: Long,
    override val storyId: Long,
    override val title: String,
    override val subtitle: String,
    override val image: String?
) : PinnedCardEntity
