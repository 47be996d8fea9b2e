/*
 * Jackson model for one comment payload, with every field nullable so partial JSON still
 * deserializes. Whether a comment is usable is decided later by the mapper, not here. The
 * JsonProperty names fix the wire keys, and some of them differ from the Kotlin names.
 */
package io.brasarel.sdk.data.api.comments.beans

import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.media.VideoBean
import java.util.Date

data class CommentBean(

    @JsonProperty("id")
    val id: Long?,

    @JsonProperty("storyId")
    val storyId: Long?,

    @JsonProperty("itemId")
    val itemId: Long?,

    @JsonProperty("parentId")
    val parentId: Long?,

    @JsonProperty("hidden")
    val hidden: Boolean?,

    @JsonProperty("content")
    val content: String?,

    @JsonProperty("createdAt")
    val createdAt: Date?,

    @JsonProperty("updatedAt")
    val updatedAt: Date?,

    @JsonProperty("contentUpdatedAt")
    val contentUpdatedAt: Date?,

    @JsonProperty("reactions")
    val reactions: Reactions?,

    @JsonProperty("author")
    val author: Author?,

    @JsonProperty("attachments")
    val attachments: List<Attachments>?,

    ) {
    /**
     * The wire key "like" fills likes. A null myReaction means the user has not reacted, and the
     * mapper treats any non-null value as liked.
     */
    data class Reactions(
        @JsonProperty("like")
        val likes: Int?,

        @JsonProperty("myReaction")
        val myReaction: Reaction?,
    )

    /**
     * Like is the only constant, and it is matched by the wire string "like".
     */
    enum class Reaction {
        @JsonProperty("like")
        Like,
    }

    /**
     * The mapper requires id, email and name, and drops the comment if any of them is null; avatar
     * is optional.
     */
    data class Author(
        @JsonProperty("id")
        val id: Long?,

        @JsonProperty("email")
        val email: String?,

        @JsonProperty("name")
        val name: String?,

        @JsonProperty("avatar")
        val avatar: Image?,

        ) {
        /**
         * Only url is read by the mapper; width and height are deserialized but unused there.
         */
        data class Image(
            @JsonProperty("width")
            val width: Int?,

            @JsonProperty("height")
            val height: Int?,

            @JsonProperty("url")
            val url: String?,

            )
    }

    /**
     * One element can hold an image, a video, both or neither. The mapper looks only at the first
     * element and takes the image first.
     */
    data class Attachments(

        @JsonProperty("image")
        val image: ImageBean?,

        @JsonProperty("video")
        val video: VideoBean?,
    )
}
