/*
 * Text card implementing PinnedCardEntity; its fields match PinnedVideoEntity's, so only the type
 * differs.
 */
package io.brasarel.sdk.v2.domain.entities.chat

data class PinnedTextEntity (
    override val id: Long,
    override val storyId: Long,
    override val title: String,
    override val subtitle: String,
    override val image: String?,
) : PinnedCardEntity
