/*
 * Holds one post of a story as immutable values: its author, display options, three timestamps,
 * reaction tallies, a comment count and embedded comments, with each part modelled by a nested
 * type.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

data class PostEntity(
    val id: Long,
    val storyId: Long,
    val storyName: String,
    val published: Boolean,
    val author: UserEntity?,
    val options: Options,
    val created: Date,
    val updated: Date,
    val posted: Date,
    val healine: String,
    val reactions: Reactions,
    val commentsCount: Int,
    val comments: List<Comment>,
    val content: ContentEntity,
) {
    /**
     * parentId is nullable, and replies holds a count rather than the reply objects themselves.
     */
    data class Comment(
        val id: Long,
        val itemId: Long,
        val storyId: Long,
        val parentId: Long?,
        val text: String,
        val createdAt: Date,
        val updatedAt: Date,
        val likes: Int,
        val liked: Boolean,
        val author: UserEntity,
        val replies: Int,
    )
    data class Options(
        val allowComment: Boolean,
        val showAuthor: Boolean,
    )
    /**
     * Every tally defaults to zero, so callers pass only the nonzero kinds; own has no default and
     * must always be given, possibly as null.
     */
    data class Reactions(
        val like: Int = 0,
        val love: Int = 0,
        val haha: Int = 0,
        val wow: Int = 0,
        val sad: Int = 0,
        val angry: Int = 0,
        val own: Reaction?,
    )
    enum class Reaction {
        Like,
        Love,
        Haha,
        Wow,
        Sad,
        Angry
    }
}
