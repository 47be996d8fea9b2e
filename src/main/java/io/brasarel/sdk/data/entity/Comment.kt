/*
 * Immutable data model of a comment, with its author and an optional image or video attachment as
 * nested types.
 */
package io.brasarel.sdk.data.entity

import java.util.Date

/**
 * Only parentId, contentUpdatedAt and attachment may be null; every other field must be given when
 * a comment is built.
 */
data class Comment(
    val id: Long,
    val storyId: Long,
    val itemId: Long,
    val parentId: Long?,
    val hidden: Boolean,
    val content: String,
    val createdAt: Date,
    val updatedAt: Date,
    val contentUpdatedAt: Date?,
    val likes: Int,
    val liked: Boolean,
    val author: Author,
    val attachment: Attachment?
) {
    data class Author(
        val id: Long,
        val email: String,
        val name: String,
        val avatar: String?
    )

    /**
     * Sealed, so a when over an attachment can cover Image and Video with no else branch.
     */
    sealed class Attachment {
        data class Image(
            val id: Long,
            val status: String,
            val url: String?,
            val thumb: String?,
            val height: Int,
            val width: Int
        ) : Attachment()

        data class Video(
            val id: Long,
            val status: String,
            val url: String?,
            val thumb: String?,
            val height: Int,
            val width: Int
        ) : Attachment()
    }
}
