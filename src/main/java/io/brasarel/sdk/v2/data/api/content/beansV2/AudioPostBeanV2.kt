/*
 * Models one audio post read from JSON by Jackson, filling the PostBeanV2 members plus audio
 * fields and styles. Several JSON keys differ from the property names: mixSourceName fills
 * storyName, title fills caption, subHeadline fills abstract, image fills preview and sourceName
 * fills sourse. The nested StyleBeanv2 carries only the showAuthor flag.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import io.brasarel.sdk.v2.data.api.content.beansV2.media.AudioBean
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean

import java.util.Date

/**
 * JsonDeserializer.None tells Jackson to build this class with its standard bean deserializer
 * rather than a custom deserializer that an inherited annotation could name.
 */
@JsonDeserialize(using = JsonDeserializer.None::class)
data class AudioPostBeanV2 (
    @JsonProperty("id")
    override val id: Long,

    @JsonProperty("storyId")
    override val storyId: Long = -1,

    @JsonProperty("mixSourceName")
    override val storyName: String = "",

    @JsonProperty("headline")
    override val healine: String? = null,

    @JsonProperty("position")
    override val position: Int = 0,

    @JsonProperty("options")
    override val options: PostOptionsBeanV2,

    @JsonProperty("reactions")
    override val reactions: ReactionsBeanV2,

    @JsonProperty("author")
    override val author: AuthorBeanv2?,

    @JsonProperty("commentsCount")
    override val commentsCount: Int,

    @JsonProperty("published")
    override val published: Boolean,

    @JsonProperty("created")
    override val created: Date,

    @JsonProperty("updated")
    override val updated: Date,

    @JsonProperty("postedTime")
    override val postedTime: Date,

    @JsonProperty("comments")
    override val comments: List<PostCommentBean>?,
    @JsonProperty("sourceName")
    val sourse: String? = "",

    @JsonProperty("text")
    val text: String? = "",

    @JsonProperty("title")
    val caption: String? = "",

    @JsonProperty("subHeadline")
    val abstract: String? = "",

    @JsonProperty("image")
    val preview: ImageBean?,

    @JsonProperty("audio")
    val audio: AudioBean,

    @JsonProperty("styles")
    val styles: StyleBeanv2,
) : PostBeanV2 {
    /**
     * Only showAuthor is read from the styles object, and ignoreUnknown lets any other style keys
     * pass without failing deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StyleBeanv2(
        @JsonProperty("showAuthor")
        val showAuthor: Boolean,
    )
}
