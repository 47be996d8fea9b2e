/*
 * Video card implementing PinnedCardEntity; its generated equals never matches a PinnedTextEntity
 * holding identical values.
 */
package io.brasarel.sdk.v2.domain.entities.chat

data class PinnedVideoEntity (
    override val id: Long,
    override val storyId: Long,
    override val title: String,
    override val subtitle: String,
    override val image: String?,
) : PinnedCardEntity
