/*
 * Holds one comment embedded in a post, with its own like count and the user's reaction in the
 * nested Reactions. The text arrives under "content" or, through @JsonAlias, under "text". When
 * their keys are absent, parentId stays null, updatedAt stays null and replies is 0.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/** A comment that the content JSON embeds in a post ("comments" with includeComments). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PostCommentBean(
    @JsonProperty("id") val id: Long,
    @JsonProperty("itemId") val itemId: Long,
    @JsonProperty("storyId") val storyId: Long,
    @JsonProperty("parentId") val parentId: Long? = null,
    @JsonAlias("text") @JsonProperty("content") val content: String = "",
    @JsonProperty("createdAt") val createdAt: Date,
    @JsonProperty("updatedAt") val updatedAt: Date? = null,
    @JsonProperty("reactions") val reactions: Reactions = Reactions(),
    @JsonProperty("author") val author: AuthorBeanv2?,
    @JsonProperty("replies") val replies: Int = 0,
) {
    /**
     * This class counts likes only; own keeps the raw myReaction string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Reactions(
        @JsonProperty("like") val like: Int = 0,
        @JsonProperty("myReaction") val own: String? = null,
    )
}
