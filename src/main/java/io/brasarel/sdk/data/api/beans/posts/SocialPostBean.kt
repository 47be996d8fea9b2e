/*
 * Models a social post that quotes another source, adding quote text, author details, a link, an
 * image and an optional gallery to the common PostBean fields. Jackson fills these from JSON,
 * while callers only read them, since setters are private and the quote strings are vals.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class SocialPostBean : PostBean(){
    /**
     * The quote strings default to empty rather than null, so readers get "" when the JSON omits
     * them.
     */
    @JsonProperty(value = "quoteSource", defaultValue = "")
    val quoteSource: String = ""

    @JsonProperty(value = "quotePerson", defaultValue = "")
    val quotePersonName: String = ""

    @JsonProperty(value = "quotePersonHandle", defaultValue = "")
    val quotePersonHandle: String = ""

    @JsonProperty("url")
    var url: String? = null
        private set

    @JsonProperty("quoteCreated")
    var quoteCreated: Date? = null
        private set

    @JsonProperty("quote")
    var text: String? = null
        private set

    @JsonProperty("quotePersonImage")
    var quotePersonImage: ImageBean? = null
        private set

    @JsonProperty("image")
    var image: ImageBean? = null
        private set

    @JsonProperty("gallery")
    var gallery: List<GalleryItemBean>? = null
        private set

    @JsonSubTypes(
        JsonSubTypes.Type(
            name = "image",
            value = GalleryItemBean.GalleryImageItemBean::class,
        )
    )
    /**
     * As with GalleryCollectionBean, Void as defaultImpl turns an item of unknown type into null,
     * so the gallery list may hold nulls.
     */
    @JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = Void::class,
    )
    sealed class GalleryItemBean {
        /**
         * Built through its constructor; id and image are non-null, while title and description
         * may be absent.
         */
        data class GalleryImageItemBean (
            @JsonProperty("id")
            val id: String,
            @JsonProperty("title")
            val title: String?,
            @JsonProperty("description")
            val description: String?,
            @JsonProperty("image")
            val image: ImageBean
        ): GalleryItemBean()
    }
}
