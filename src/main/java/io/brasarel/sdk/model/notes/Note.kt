/*
 * Notes form a closed hierarchy: a plain Text note with one kind of attached content, or a Comment
 * note recording an author's action on a comment. Because both hierarchies are sealed, `when` over
 * them is exhaustive, so adding a subtype makes callers handle it.
 */
package io.brasarel.sdk.model.notes

import java.util.Date

sealed class Note {
    abstract val id: Long
    /**
     * Nullable here, but Comment overrides it as a non-null Long, which Kotlin allows because Long
     * is a subtype of Long?.
     */
    abstract val channelId: Long?
    abstract val postedAt: Date

    data class Text(
        override val id: Long,
        override val channelId: Long?,
        override val postedAt: Date,
        val title: String,
        val message: String,
        val content: Content
    ) : Note() {

        sealed class Content {
            /**
             * A singleton stands for "no attachment", so Text never needs a null content.
             */
            object None : Content()
            data class Link(val url: String) : Content()
            data class Story(val storyId: Long) : Content()
            data class Post(val storyId: Long, val postId: Long) : Content()
        }
    }

    /**
     * `parent` is null when there is no parent comment to show, while `comment` is always present.
     */
    data class Comment(
        override val id: Long,
        override val channelId: Long,
        override val postedAt: Date,
        val action: Action,
        val author: Author,
        val comment: Content,
        val parent: Content?
    ) : Note() {

        enum class Action {
            Like, Reply, Commented,
        }

        data class Author(
            val id: Long,
            val name: String,
            val email: String,
            val avatar: String?,
        )

        data class Content(
            val id: Long,
            val channelId: Long,
            val comment: String,
            val parentId: Long?,
            val itemId: Long,
            val storyId: Long,
        )
    }
}
