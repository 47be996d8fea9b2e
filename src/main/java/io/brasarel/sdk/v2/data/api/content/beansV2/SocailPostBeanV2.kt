/*
 * Describes a social post that quotes another person, bound from JSON by Jackson. The shared post
 * fields implement PostBeanV2, and the quote fields (text, URL, source, person, images, creation
 * date) plus a styles object are specific to this type. Some JSON keys differ from the property
 * names: "mixSourceName" fills storyName and "url" fills quoteUrl.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

/**
 * JsonDeserializer.None tells Jackson to bind this class with its standard bean deserializer
 * through the annotated constructor, so no custom deserializer is used for it.
 */
@JsonDeserialize(using = JsonDeserializer.None::class)
data class SocailPostBeanV2(
    @JsonProperty("id") override val id: Long,
    @JsonProperty("storyId") override val storyId: Long = -1,
    @JsonProperty("mixSourceName") override val storyName: String = "",
    @JsonProperty("headline") override val healine: String? = null,
    @JsonProperty("position") override val position: Int = 0,
    @JsonProperty("options") override val options: PostOptionsBeanV2,
    @JsonProperty("reactions") override val reactions: ReactionsBeanV2,
    @JsonProperty("author") override val author: AuthorBeanv2?,
    @JsonProperty("commentsCount") override val commentsCount: Int,
    @JsonProperty("published") override val published: Boolean,

    @JsonProperty("created") override val created: Date,
    @JsonProperty("updated") override val updated: Date,
    @JsonProperty("postedTime") override val postedTime: Date,

    @JsonProperty("comments") override val comments: List<PostCommentBean>?,
    @JsonProperty("url") val quoteUrl: String = "",
    @JsonProperty("quotePerson") val quotePersonName: String = "",
    @JsonProperty("quotePersonHandle") val quotePersonHandle: String = "",
    @JsonProperty("quotePersonImage") val quotePersonImage: ImageBean?,
    @JsonProperty("quoteSource") val quoteSource: String = "",
    @JsonProperty("quote") val quoteText: String? = "",
    @JsonProperty("image") val quoteImage: ImageBean?,
    @JsonProperty("quoteCreated") val quoteCreated: Date? = null,

    @JsonProperty("styles") val styles: StyleBeanv2

) : PostBeanV2 {

    /**
     * Only showAuthor is read from the "styles" object, and any other keys inside it are skipped
     * instead of failing deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StyleBeanv2(
        @JsonProperty("showAuthor") val showAuthor: Boolean
    )

}
