/*
 * Carries a pinned social card as an immutable value implementing PinnedCardEntity.
 */
package io.brasarel.sdk.v2.domain.entities.chat

/**
 * Never equals another variant with identical fields.
 */
data class PinnedSocialEntity(
    override val id: Long,
    override val storyId: Long,
    override val title: String,
    override val subtitle: String,
    override val image: String?
) : PinnedCardEntity
