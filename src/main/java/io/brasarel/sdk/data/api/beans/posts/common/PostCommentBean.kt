/*
 * Immutable model of a comment on a post, with nested types for its attachments, author and
 * reaction counts. Several JSON keys map to differently named properties, for example "content" to
 * text, "repliesCount" to replies and "myReaction" to own.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.media.VideoBean

import java.util.Date

/**
 * No parameter has a default, so every value must be supplied on construction; only parentId,
 * contentUpdatedAt and attachments may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PostCommentBean(
        @JsonProperty("id")
        val id: Long,

        @JsonProperty("parentId")
        val parentId: Long?,

        @JsonProperty("itemId")
        val itemId: Long,

        @JsonProperty("storyId")
        val storyId: Long,

        @JsonProperty("content")
        val text: String,

        @JsonProperty("createdAt")
        val createdAt: Date,

        @JsonProperty("updatedAt")
        val updatedAt: Date,

        @JsonProperty("reactions")
        val reactions: Reactions,

        @JsonProperty("author")
        val author: Author,

        @JsonProperty("repliesCount")
        val replies: Int,

        @JsonProperty("contentUpdatedAt")
        val contentUpdatedAt: Date?,

        @JsonProperty("attachments")
        val attachments: List<Attachment>?
) {
    /**
     * Each attachment has separate nullable slots for a video and an image.
     */
    data class Attachment(

            @JsonProperty("video")
            val video: VideoBean?,

            @JsonProperty("image")
            val image: ImageBean?
    )

    /**
     * Unlike PostAuthorBean, the author's picture is read from "avatar" rather than "image".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Author(
            @JsonProperty("id")
            val id: Long,

            @JsonProperty("name")
            val name: String,

            @JsonProperty("email")
            val email: String,

            @JsonProperty("avatar")
            val avatar: ImageBean?
    )

    /**
     * Holds the like count and the current user's own reaction, which may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Reactions(
            @JsonProperty("like")
            val like: Int,

            @JsonProperty("myReaction")
            val own: String?
    )
}
