/*
 * Deserializes a gallery entry polymorphically: Jackson reads the "type" property, builds
 * GalleryImageBean for "image", and fills the shared title and description from the base class.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import io.brasarel.sdk.data.api.beans.media.ImageBean

/**
 * With defaultImpl set to Void, an entry whose type is missing or unrecognized becomes null
 * instead of raising an error.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    defaultImpl = Void::class,
)
@JsonSubTypes(
    JsonSubTypes.Type(
        name = "image",
        value = GalleryCollectionBean.GalleryImageBean::class,
    )
)
sealed class GalleryCollectionBean @JvmOverloads constructor(){
    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class GalleryImageBean: GalleryCollectionBean(){
        @JsonProperty("image")
        var image: ImageBean? = null
    }
}
