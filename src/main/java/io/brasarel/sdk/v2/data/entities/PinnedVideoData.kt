/*
 * Pinned video entry linked to a story by storyId, typed as PinnedData.
 */
package io.brasarel.sdk.v2.data.entities

data class PinnedVideoData(
    val id: Long,
    val storyId: Long,
    val title: String,
    val subtitle: String,
    val image: ImageData?
) : PinnedData
