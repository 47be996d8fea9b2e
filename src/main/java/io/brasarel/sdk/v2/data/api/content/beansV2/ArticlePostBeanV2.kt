/*
 * Maps one article post from the content API's JSON onto an immutable value that implements
 * PostBeanV2. Some Kotlin names differ from their JSON keys: "mixSourceName" fills storyName,
 * "sourceName" fills sourse and "headline" fills healine. The nested StyleBeanv2 holds the teaser
 * style and the author-visibility flag.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

/**
 * Unknown JSON keys are skipped rather than failing. JsonDeserializer.None makes Jackson use its
 * default bean deserializer even if a supertype names a custom one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = JsonDeserializer.None::class)
data class ArticlePostBeanV2(
    @JsonProperty("id")
    override val id: Long,
    @JsonProperty("storyId")
    override val storyId: Long = -1L,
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
    val sourse: String = "",
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("abstract")
    val abstract: String? = "",
    @JsonProperty("url")
    val url: String = "",
    @JsonProperty("image")
    val image: ImageBean?,
    @JsonProperty("styles")
    val styles: StyleBeanv2
): PostBeanV2 {

    /**
     * Unknown keys inside the "styles" object are skipped as well.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StyleBeanv2(
        @JsonProperty("showAuthor")
        val showAuthor: Boolean,
        @JsonProperty("teaserStyle")
        val teaserStyle: Style
    ) {
        /**
         * Constants are read from the lowercase wire strings, not their Kotlin names. For example,
         * "small_with_text" becomes Small. Under Jackson's default settings, a string not listed
         * here fails deserialization.
         */
        enum class Style {
            @JsonProperty("big_without_text")
            Big,
            /**
             * The JSON value "standard" maps to Default.
             */
            @JsonProperty("standard")
            Default,
            @JsonProperty("small_with_text")
            Small,
            @JsonProperty("small_without_text")
            SmallNoText
        }
    }
}
