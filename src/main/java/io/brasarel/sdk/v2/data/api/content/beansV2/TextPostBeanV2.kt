/*
 * Models a text post read from JSON by Jackson, implementing the shared PostBeanV2 fields and
 * adding source name, body text, sub-headline and styles. Several JSON keys differ from the
 * property names: "mixSourceName" fills storyName and "subHeadline" fills abstract.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Date

/**
 * JsonDeserializer.None makes Jackson bind this class with its default bean deserializer, so a
 * custom deserializer annotated on a supertype is not applied here.
 */
@JsonDeserialize(using = JsonDeserializer.None::class)
data class TextPostBeanV2(
    @JsonProperty("id") override val id: Long,
    @JsonProperty("storyId") override val storyId: Long = -1,
    @JsonProperty("mixSourceName") override val storyName: String = "",
    @JsonProperty("headline") override val healine: String?= null,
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
    @JsonProperty("sourceName") val sourse: String? = "",
    @JsonProperty("text") val text: String = "",
    @JsonProperty("subHeadline") val `abstract`: String? = "",
    @JsonProperty("styles") val styles: StyleBeanv2
) :PostBeanV2 {

    /**
     * Style objects may carry keys beyond showAuthor; ignoreUnknown skips them instead of failing
     * the whole post.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StyleBeanv2(
        @JsonProperty("showAuthor") val showAuthor: Boolean
    )
}
