/*
 * Holds an image post as read from JSON by Jackson and exposes it through the PostBeanV2
 * interface. Each constructor parameter is bound by its @JsonProperty key, which can differ from
 * the property name: "mixSourceName" fills storyName, "title" fills caption and "subHeadline"
 * fills abstract. The nested StyleBeanv2 is bound from the "styles" object.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import io.brasarel.sdk.v2.data.api.content.beansV2.media.GalleryItem
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

/**
 * JsonDeserializer.None selects Jackson's default bean deserialization for this class, so it is
 * built field by field even if a supertype names a custom deserializer. This lets a type
 * dispatcher call treeToValue with this class without coming back to itself.
 */
@JsonDeserialize(using = JsonDeserializer.None::class)
data class ImagePostBeanV2(
      @JsonProperty("id")            override val id            : Long,
      @JsonProperty("storyId")       override val storyId       : Long   = -1,
      @JsonProperty("mixSourceName") override val storyName     : String = "",
      @JsonProperty("headline")      override val healine       : String? = null,
      @JsonProperty("position")      override val position      : Int  = 0,
      @JsonProperty("options")       override val options       : PostOptionsBeanV2,
      @JsonProperty("reactions")     override val reactions     : ReactionsBeanV2,
      @JsonProperty("author")        override val author        : AuthorBeanv2?,
      @JsonProperty("commentsCount") override val commentsCount : Int,
      @JsonProperty("published")     override val published     : Boolean,
      @JsonProperty("created")       override val created       : Date,
      @JsonProperty("updated")       override val updated       : Date,
      @JsonProperty("postedTime")    override val postedTime    : Date,
      @JsonProperty("comments")      override val comments      : List<PostCommentBean>?,
      @JsonProperty("sourceName")    val sourse : String? = "",
      @JsonProperty("text")          val text   : String? = "",
      @JsonProperty("title")         val caption: String? = "",
      @JsonProperty("subHeadline")   val abstract: String? = "",

      @JsonProperty("image")     val image  : ImageBean?,
      @JsonProperty("gallery")   val gallery: List<GalleryItem>,
      @JsonProperty("styles")    val styles : ImagePostBeanV2.StyleBeanv2
      
) : PostBeanV2 {

    // Unknown keys inside "styles" are skipped, so only showAuthor is read and extra style keys do
    // not fail the read.
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StyleBeanv2(
      @JsonProperty("showAuthor") val showAuthor: Boolean
    )
}
