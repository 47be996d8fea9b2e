/*
 * Models a notes row whose content is a polymorphic JSON value: TypeAdapter turns a Content into a
 * string with the shared dbJsonMapper and back, and Jackson picks the subclass from a "type"
 * property. Text carries its own typed Action, while Comment carries an enum action plus author
 * and nested comment data.
 */
package io.brasarel.sdk.data.db.notes

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.brasarel.sdk.data.db.dbJsonMapper
import java.util.Date

data class NotesTable(
    val id: Long,
    val channel: Long?,
    val postedAt: Date,
    val content: Content,
) {

/**
 * Through defaultImpl Void, a "type" id outside the listed names is read as null rather than
 * failing the read.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    defaultImpl = Void::class,
)
@JsonSubTypes(
    JsonSubTypes.Type(value = Content.Text::class, name = "text"),
    JsonSubTypes.Type(value = Content.Comment::class, name = "comment"),
)
sealed class Content {

    /**
     * Example: Text("Hi", "Body", Link("u")) is written as
     * {"type":"text","title":"Hi","message":"Body","action":{"type":"link","url":"u"}}.
     */
    data class Text(
        @JsonProperty("title") val title: String,
        @JsonProperty("message") val message: String,
        @JsonProperty("action") val action: Action,
    ) : Content() {

        @JsonTypeInfo(
            use = JsonTypeInfo.Id.NAME,
            include = JsonTypeInfo.As.PROPERTY,
            property = "type",
            defaultImpl = Void::class,
        )
        @JsonSubTypes(
            JsonSubTypes.Type(value = Action.None::class, name = "none"),
            JsonSubTypes.Type(value = Action.Link::class, name = "link"),
            JsonSubTypes.Type(value = Action.Post::class, name = "post"),
            JsonSubTypes.Type(value = Action.Story::class, name = "story"),
        )
        sealed class Action {

            object None : Action()

            data class Link(
                @JsonProperty("url") val url: String,
            ) : Action()

            data class Story(
                @JsonProperty("storyId") val storyId: Long,
            ) : Action()

            data class Post(
                @JsonProperty("storyId") val storyId: Long,
                @JsonProperty("postId") val postId: Long,
            ) : Action()

        }
    }

    /**
     * Inside Comment, the names Action and Content mean the nested enum and data class, so comment
     * and parent use the nested Content and the supertype has to be written as NotesTable.Content.
     */
    data class Comment(
        @JsonProperty("action") val action: Action,
        @JsonProperty("author") val author: Author,
        @JsonProperty("comment") val comment: Content,
        @JsonProperty("parent") val parent: Content?,
    ) : NotesTable.Content() {

        /**
         * The explicit names fix the stored strings, so renaming a constant does not change the
         * JSON.
         */
        enum class Action {
            @JsonProperty("Like") Like,
            @JsonProperty("Reply") Reply,
            @JsonProperty("Commented") Commented,
        }

        data class Author(
            @JsonProperty("id") val id: Long,
            @JsonProperty("name") val name: String,
            @JsonProperty("email") val email: String,
            @JsonProperty("avatar") val avatar: String?,
        )

        data class Content(
            @JsonProperty("id") val id: Long,
            @JsonProperty("channelId") val channelId: Long,
            @JsonProperty("comment") val comment: String,
            @JsonProperty("parentId") val parentId: Long?,
            @JsonProperty("itemId") val itemId: Long,
            @JsonProperty("storyId") val storyId: Long,
        )
    }

}

class TypeAdapter {

    /**
     * Jackson throws when the string is malformed or does not fit the declared shapes.
     */
    fun fromDb(string: String): Content {
        return dbJsonMapper.readValue(string, Content::class.java)
    }

    fun toDb(content: Content): String {
        return dbJsonMapper.writeValueAsString(content)
    }

}

}
