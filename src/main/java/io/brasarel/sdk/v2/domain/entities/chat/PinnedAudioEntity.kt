/*
 * Carries a pinned audio card as an immutable value implementing PinnedCardEntity.
 */
package io.brasarel.sdk.v2.domain.entities.chat

/**
 * Never equals another variant with identical fields.
 */
data class PinnedAudioEntity(
    override val id: Long,
    override val storyId: Long,
    override val title: String,
    override val subtitle: String,
    override val image: String?
) : PinnedCardEntity
