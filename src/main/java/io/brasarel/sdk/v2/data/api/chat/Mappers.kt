/*
 * Converts chat beans from the API into the data layer's ChatData entities. toChatData copies
 * fields one for one and replaces nullable text and list fields with empty defaults. It hands the
 * pinned bean to mapToPinnedData, which picks the PinnedData subtype from the bean's runtime class
 * and yields null when nothing is pinned or the class is not recognised. So ChatData.pinned must
 * be treated as optional.
 */
package io.brasarel.sdk.v2.data.api.chat

import io.brasarel.sdk.v2.data.api.chat.beans.ChatBean
import io.brasarel.sdk.v2.data.api.chat.beans.ChatThumb
import io.brasarel.sdk.v2.data.api.chat.beans.Pinnable
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedArticleBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedAudioBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedImageBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedSocialBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedStoryBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedTextBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedVideoBean
import io.brasarel.sdk.v2.data.entities.ChatData
import io.brasarel.sdk.v2.data.entities.PinnedArticleData
import io.brasarel.sdk.v2.data.entities.PinnedAudioData
import io.brasarel.sdk.v2.data.entities.PinnedData
import io.brasarel.sdk.v2.data.entities.PinnedImageData
import io.brasarel.sdk.v2.data.entities.PinnedSocialData
import io.brasarel.sdk.v2.data.entities.PinnedStoryData
import io.brasarel.sdk.v2.data.entities.PinnedTextData
import io.brasarel.sdk.v2.data.entities.PinnedVideoData
import io.brasarel.sdk.v2.data.entities.ThumbData
import io.brasarel.sdk.v2.data.mappers.toImageData

/**
 * A bean with payload = null, descriptor = null and thumbnails = null gives payload "", descriptor
 * "" and thumbnails []. A null pinned stays null, and every other field is passed through
 * unchanged.
 */
internal fun ChatBean.toChatData(): ChatData {
    return ChatData(
        id = id,
        channelId = channelId,
        name = name,
        payload = payload ?: "",
        type = type,
        access = access,
        accessType = accessType,
        publicToJoin = publicToJoin,
        userCount = userCount,
        recipientId = recipientId,
        storyId = storyId,
        itemId = itemId,
        level = level,
        descriptor = descriptor ?: "",
        thumbnails = this.thumbnails?.toThumbData() ?: emptyList(),
        created = created,
        updated = updated,
        pinned = pinned?.mapToPinnedData()
    )
}

/**
 * Builds one ThumbData per ChatThumb in the same order, copying initials and image as they are. An
 * empty list gives an empty list.
 */
private fun List<ChatThumb>.toThumbData(): List<ThumbData> {
    return map { ThumbData(initials = it.initials, image = it.image) }
}

/**
 * A Pinnable class with no branch below falls through to else and maps to null, so such a chat
 * ends up with no pinned item.
 */
private fun Pinnable.mapToPinnedData(): PinnedData? {
    // The story branch copies channelId where the others copy storyId, and the text branch carries
    // no image. Each other branch converts an image with toImageData only when one is present and
    // keeps null as null.
    return when (this) {
        is PinnedStoryBean -> PinnedStoryData(
            id = id,
            channelId = channelId,
            title = title,
            subtitle = subtitle,
            image = image?.toImageData()
        )
        is PinnedArticleBean -> PinnedArticleData(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.toImageData()
        )
        is PinnedSocialBean -> PinnedSocialData(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.toImageData()
        )
        is PinnedImageBean -> PinnedImageData(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.toImageData()
        )
        is PinnedAudioBean -> PinnedAudioData(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.toImageData()
        )
        is PinnedVideoBean -> PinnedVideoData(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle,
            image = image?.toImageData()
        )
        is PinnedTextBean -> PinnedTextData(
            id = id,
            storyId = storyId,
            title = title,
            subtitle = subtitle
        )
        else -> null
    }
}
