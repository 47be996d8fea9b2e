/*
 * Binds one video entry of a gallery, pairing a required video with an optional image.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Title and description default to empty strings when their keys are absent.
 */
data class VideoGalleryItem(
    @JsonProperty("id")
    override val id: Long,
    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("description")
    override val description: String = "",
    @JsonProperty("image")
    val image: ImageBean?,
    @JsonProperty("video")
    val video: VideoBean,
): GalleryItem()
