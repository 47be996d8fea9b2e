package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/** A page of a gallery post, told apart by its "type" key (image, video, audio). */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(name = "image", value = ImageGalleryItem::class),
    JsonSubTypes.Type(name = "video", value = VideoGalleryItem::class),
    JsonSubTypes.Type(name = "audio", value = AudioGalleryItem::class),
)
sealed class GalleryItem {
    abstract val id: Long
    abstract val title: String
    abstract val description: String
}
