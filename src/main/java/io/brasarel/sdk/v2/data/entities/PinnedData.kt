/*
 * Models what a chat can have pinned, as the value that ChatData.pinned holds or null. PinnedData
 * is an empty marker, so a reader tells the kinds apart by class. A pinned story names its
 * channel, while each pinned post names the story it belongs to.
 */
package io.brasarel.sdk.v2.data.entities

/** What is pinned to a chat: a story or a post of one of the post types. */
interface PinnedData

data class PinnedStoryData(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val image: ImageData?
) : PinnedData

data class PinnedArticleData(
    val id: Long,
    val storyId: Long,
    val title: String,
    val subtitle: String,
    val image: ImageData?
) : PinnedData

data class PinnedSocialData(
    val id: Long,
    val storyId: Long,
    val title: String,
    val subtitle: String,
    val image: ImageData?
) : PinnedData

data class PinnedImageData(
    val id: Long,
    val storyId: Long,
    val title: String,
    val subtitle: String,
    val image: ImageData?
) : PinnedData

data class PinnedAudioData(
    val id: Long,
    val storyId: Long,
    val title: String,
    val subtitle: String,
    val image: ImageData?
) : PinnedData

/**
 * The one pinned kind with no image field, so code that shows a pin's image must handle this class
 * apart.
 */
data class PinnedTextData(
    val id: Long,
    val storyId: Long,
    val title: String,
    val subtitle: String,
) : PinnedData
