/*
 * Holds the notification entries read from JSON by Jackson. The "type" property picks the subtype:
 * "default" becomes Note and "comment" becomes Comment. A missing or unknown type falls back to
 * Void, so the entry decodes as null. Comment nests its action, author and content types.
 */
package io.brasarel.sdk.data.api.notes.notes

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.util.Date

/**
 * Because defaultImpl is Void, an entry with an unknown or absent "type" decodes to null rather
 * than failing the whole list.
 */
@JsonTypeInfo(defaultImpl = Void::class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonSubTypes(
    JsonSubTypes.Type(Notes.Note::class, name = "default"),
    JsonSubTypes.Type(Notes.Comment::class, name = "comment")
)
sealed class Notes {

    /**
     * Both subtypes expose this non-null id, so callers can read it without matching on the
     * subtype.
     */
    abstract val id: Long

    /**
     * The JSON "created" maps to createdAt and "itemId" maps to postId here. Every field except id
     * is nullable.
     */
    data class Note(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("channelId") val channelId: Long?,
        @JsonProperty("title") val title: String?,
        @JsonProperty("message") val message: String?,
        @JsonProperty("created") val createdAt: Date?,
        @JsonProperty("deliveringTime") val deliveringTime: Date?,
        @JsonProperty("expirationTime") val expirationTime: Date?,
        @JsonProperty("url") val url: String?,
        @JsonProperty("itemId") val postId: Long?,
        @JsonProperty("storyId") val storyId: Long?
    ) : Notes()

    /**
     * The comment and parent fields share the Content shape. One holds the comment acted on, the
     * other its parent.
     */
    data class Comment(
        @JsonProperty("id") override val id: Long,
        @JsonProperty("postedAt") val postedAt: Date?,
        @JsonProperty("action") val action: Action?,
        @JsonProperty("author") val author: Author?,
        @JsonProperty("comment") val comment: Content?,
        @JsonProperty("parentComment") val parent: Content?
    ) : Notes() {

        /**
         *
         * "like" -> user liked post comment
         * "reply" -> user replied to the post comment
         * "commented" -> user commented on post
         *
         */
        enum class Action {
            /**
             * These names map the lowercase JSON strings onto the constants. A string not listed
             * here does not match any constant.
             */
            @JsonProperty("like")
            Like,
            @JsonProperty("reply")
            Reply,
            @JsonProperty("commented")
            Commented
        }

        data class Author(
            @JsonProperty("id") val id: Long?,
            @JsonProperty("name") val name: String?,
            @JsonProperty("avatar") val avatar: String?,
            @JsonProperty("email") val email: String?
        )

        /**
         * Unlike Note, this type keeps "itemId" under its own name.
         */
        data class Content(
            @JsonProperty("id") val id: Long?,
            @JsonProperty("channelId") val channelId: Long?,
            @JsonProperty("comment") val comment: String?,
            @JsonProperty("parentId") val parentId: Long?,
            @JsonProperty("itemId") val itemId: Long?,
            @JsonProperty("storyId") val storyId: Long?
        )
    }
}
