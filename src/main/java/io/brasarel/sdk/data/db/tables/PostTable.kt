/*
 * Holds one post row for local storage, with nested value types for options, story, author,
 * permissions, tags and comments. Tags and comments are kept as JSON text: each nested Converter
 * turns a stored string into a list through the shared dbJsonMapper, and turns the list back into
 * a string. Position and channel are the only mutable fields. The copy method carries channel over
 * from the receiver, and equals and hashCode read the same subset of fields, so posts that are
 * equal also hash alike.
 */
package io.brasarel.sdk.data.db.tables

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.db.dbJsonMapper
import java.util.Date

/**
 * The class is open, so subclasses may extend it. When not given, position defaults to 0 and
 * channel to -1.
 */
open class PostTable(
    val id: Long,
    var position: Int = 0,
    var channel: Long = -1,
    val createdAt: Date,
    val updatedAt: Date,
    val publishedAt: Date,
    val headline: String?,
    val options: Options,
    val story: Story,
    val author: Author?,
    val content: PostTableContent,
    val comments: List<PostComment>,
    val commentsCount: Int,
    val locale: String,
    val version: String,
    val permissions: Permissions,
    val isPinnedToTopOfNewsFeed: Boolean,
    val published: Boolean,
    val tags: List<Tag>,
) {

    /**
     * This empty companion lets extension functions be declared on PostTable.Companion.
     */
    companion object

    // The copy always keeps the current channel.
    fun copy(
        id: Long = this.id,
        position: Int = this.position,
        createdAt: Date = this.createdAt,
        updatedAt: Date = this.updatedAt,
        publishedAt: Date = this.publishedAt,
        headline: String? = this.headline,
        options: Options = this.options,
        story: Story = this.story,
        author: Author? = this.author,
        content: PostTableContent = this.content,
        comments: List<PostComment> = this.comments,
        commentsCount: Int = this.commentsCount,
        locale: String = this.locale,
        version: String = this.version,
        permissions: Permissions = this.permissions,
        isPinnedToTopOfNewsFeed: Boolean = this.isPinnedToTopOfNewsFeed,
        published: Boolean = this.published,
        tags: List<Tag> = this.tags,
    ): PostTable {
        // The arguments are positional, so their order must match the constructor exactly. For
        // example, copying a post on channel 7 with position = 3 yields a post with channel 7 and
        // position 3.
        return PostTable(
            id, position, channel, createdAt, updatedAt, publishedAt, headline, options, story, author,
            content, comments, commentsCount, locale, version, permissions, isPinnedToTopOfNewsFeed, published,
            tags
        )
    }

    // Channel, permissions, published and tags are not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostTable) return false
        // A post that differs from another only in tags or published compares equal to it.
        if (id != other.id) return false
        if (position != other.position) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (publishedAt != other.publishedAt) return false
        if (headline != other.headline) return false
        if (options != other.options) return false
        if (story != other.story) return false
        if (author != other.author) return false
        if (content != other.content) return false
        if (comments != other.comments) return false
        if (commentsCount != other.commentsCount) return false
        if (locale != other.locale) return false
        if (version != other.version) return false
        return isPinnedToTopOfNewsFeed == other.isPinnedToTopOfNewsFeed
    }

    override fun hashCode(): Int {
        // Every field read here matches a field compared in equals, so adding a field to one
        // method means adding it to the other. For example, id 1L hashes to 1, then position 2
        // gives 31 * 1 + 2 = 33. Null headline or author contributes 0.
        var result = id.hashCode()
        result = 31 * result + position
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + publishedAt.hashCode()
        result = 31 * result + (headline?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        result = 31 * result + story.hashCode()
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + comments.hashCode()
        result = 31 * result + commentsCount
        result = 31 * result + locale.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + isPinnedToTopOfNewsFeed.hashCode()
        return result
    }

    data class Permissions(
        val allowToDelete: Boolean,
        val allowToUpdate: Boolean,
    )

    data class Options(
        val showAuthor: Boolean,
        val showComments: Boolean,
        val showReactions: Boolean,
        val allowSharing: Boolean
    )

    data class Author(
        val id: Long,
        val email: String,
        val name: String,
        val image: String?,
    )

    /**
     * Because id is a var and part of the data-class equality, reassigning it changes the hash of
     * this Story and of any PostTable holding it.
     */
    data class Story(
        var id: Long,
        val name: String,
        val published: Boolean,
    )

    /**
     * Extra JSON keys in stored tags are skipped rather than failing the read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Tag(
        @JsonProperty("id") val id: Long,
        @JsonProperty("name") val name: String,
        @JsonProperty("type") val type: Type,
    ) {

        /**
         * Each constant is read and written by the spelling in its annotation, not by its Kotlin
         * name.
         */
        enum class Type {
            @JsonProperty("INTERNAL")
            Internal,

            @JsonProperty("EXTERNAL")
            External
        }

        class Converter {
            /**
             * The list type is built at runtime, because a generic List<Tag> class literal cannot
             * carry its element type. The input "[]" gives an empty list, and malformed text makes
             * Jackson throw.
             */
            fun from(value: String): List<Tag> {
                val listType = dbJsonMapper.typeFactory.constructCollectionType(
                    MutableList::class.java, Tag::class.java
                )

                return dbJsonMapper.readValue(value, listType)
            }

            /**
             * This is the inverse of from, so a list written here reads back through from.
             */
            fun to(value: List<Tag>): String {
                return dbJsonMapper.writeValueAsString(value)
            }
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PostComment(
        @JsonProperty("id") val id: Long,
        @JsonProperty("parentId") val parentId: Long?,
        @JsonProperty("postId") val postId: Long,
        @JsonProperty("storyId") val storyId: Long,
        @JsonProperty("createdAt") val createdAt: Date,
        @JsonProperty("updatedAt") val updatedAt: Date,
        @JsonProperty("text") val text: String,
        @JsonProperty("author") val author: Author,
        @JsonProperty("replies") val replies: Int,
        @JsonProperty("likes") val likes: Int,
        @JsonProperty("liked") val liked: Boolean,
        @JsonProperty("contentUpdatedAt") val contentUpdatedAt: Date?,
        @JsonProperty("attachments") val attachments: List<Attachment>?,
    ) {
        /**
         * Each attachment holds a video, an image, or neither, and both are nullable.
         */
        data class Attachment(
            @JsonProperty("video") val video: PostTableMedia.Video?,
            @JsonProperty("image") val image: PostTableMedia.Image?,
        )

        /**
         * A comment's author has its own type, read from the JSON key "avatar". It is separate
         * from PostTable.Author, which uses image.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Author(
            @JsonProperty("id") val id: Long,
            @JsonProperty("name") val name: String,
            @JsonProperty("email") val email: String,
            @JsonProperty("avatar") val avatar: String?,
        )

        class Converter {
            /**
             * Follows the same pattern as Tag.Converter.from, but builds a list of comments.
             */
            fun from(value: String): List<PostComment> {
                val listType = dbJsonMapper.typeFactory.constructCollectionType(
                    MutableList::class.java, PostComment::class.java
                )

                return dbJsonMapper.readValue(value, listType)
            }

            fun to(value: List<PostComment>): String {
                return dbJsonMapper.writeValueAsString(value)
            }
        }
    }
}
