/*
 * Holds an image page of a gallery post; GalleryItem picks this class for type "image".
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the audio page, this page requires its image; title and description default to empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ImageGalleryItem(
    @JsonProperty("id") override val id: Long,
    @JsonProperty("title") override val title: String = "",
    @JsonProperty("description") override val description: String = "",
    @JsonProperty("image") val image: ImageBean,
) : GalleryItem()
