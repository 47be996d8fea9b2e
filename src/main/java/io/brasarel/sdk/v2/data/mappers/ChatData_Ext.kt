/*
 * Converts chat data into a ChatEntity. Scalar fields are copied straight across, and each
 * thumbnail is rebuilt as a ThumbEntity with its initials and image. The optional pinned item
 * becomes the pinned entity that matches its concrete PinnedData subtype. Every pinned branch
 * keeps id, title and subtitle and reduces the image to its thumb.
 */
package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.ChatData
import io.brasarel.sdk.v2.data.entities.PinnedArticleData
import io.brasarel.sdk.v2.data.entities.PinnedAudioData
import io.brasarel.sdk.v2.data.entities.PinnedData
import io.brasarel.sdk.v2.data.entities.PinnedImageData
import io.brasarel.sdk.v2.data.entities.PinnedSocialData
import io.brasarel.sdk.v2.data.entities.PinnedStoryData
import io.brasarel.sdk.v2.data.entities.PinnedTextData
import io.brasarel.sdk.v2.data.entities.PinnedVideoData
import io.brasarel.sdk.v2.domain.entities.chat.ChatEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedArticleEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedAudioEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedImageEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedSocialEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedStoryEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedTextEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedVideoEntity
import io.brasarel.sdk.v2.domain.entities.chat.ThumbEntity

/**
 * Thumbnails keep their order. A null pinned field skips the pinned mapper entirely, so pinned
 * stays null.
 */
fun ChatData.toChatEntity() = ChatEntity(
    id = id,
    channelId = channelId,
    name = name,
    payload = payload,
    type = type,
    access = access,
    accessType = accessType,
    publicToJoin = publicToJoin,
    userCount = userCount,
    recipientId = recipientId,
    storyId = storyId,
    itemId = itemId,
    level = level,
    descriptor = descriptor,
    thumbnails = thumbnails.map { ThumbEntity(initials = it.initials, image = it.image) },
    created = created,
    updated = updated,
    pinned = pinned?.mapToPinnedEntity()
)


/**
 * Returns null for any PinnedData subtype without a branch below. In that case the chat's pinned
 * field ends up null, the same as when nothing is pinned.
 */
private fun PinnedData.mapToPinnedEntity(): PinnedEntity? {
    // Story pins carry channelId, while article, social, image, audio and video pins carry
    // storyId. Text pins always get a null image. The others get image's thumb, or null when the
    // image is null.
    return when (this) {
        is PinnedStoryData -> PinnedStoryEntity(
            id = id,
            channelId = channelId,
            title = title,
            subtitle = subtitle,
            image = image?.thumb
        )

        is PinnedArticleData -> PinnedArticleEntity(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.thumb
        )

        is PinnedSocialData -> PinnedSocialEntity(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.thumb
        )

        is PinnedImageData -> PinnedImageEntity(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.thumb
        )

        is PinnedAudioData -> PinnedAudioEntity(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.thumb
        )

        is PinnedVideoData -> PinnedVideoEntity(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.thumb
        )

        is PinnedTextData -> PinnedTextEntity(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = null
        )

        else -> null
    }
}
