/*
 * Holds one post with its story, dates, options, reaction tallies and loaded comments; Reactions
 * works out its totals from six per-kind counters when it is built.
 */
package io.brasarel.app.v2.entities.posts

import io.brasarel.app.v2.entities.User
import java.util.Date

data class Post(
    val id: Long,
    val storyId: Long,
    val storyName: String,
    val published: Boolean,
    val author: User?,
    val options: Options,
    val created: Date,
    val updated: Date,
    val posted: Date,
    val headline: String,
    val reactions: Reactions, // Own and count of others.
    val commentsCount: Int,
    val content: Content,
    val comments: List<Comment>,
) {
    data class Options(
        val allowComment: Boolean,
        val showAuthor: Boolean,
    )

    enum class Reaction {
        Like, Love, Haha, Wow, Sad, Angry
    }
    /**
     * The counters default to zero, but own has no default and must always be passed, even as
     * null.
     */
    data class Reactions(
        val like: Int = 0,
        val love: Int = 0,
        val haha: Int = 0,
        val wow: Int = 0,
        val sad: Int = 0,
        val angry: Int = 0,
        val own: Reaction?,
    ) {
        /**
         * Both totals are fixed at construction: like=2, love=1, own=Like gives count 3 and
         * otherCount 2, so the counters are expected to already include the own reaction.
         */
        val count = like + love + haha + wow + sad + angry
        // Reactions by others, leaving out the user's own one.
        val otherCount = count - (own?.let { 1 } ?: 0)
    }

    data class Comment(
        val commentId: Long,
        val parentId: Long?,
        val commentText: String,
        val posted: Date,
        val author: User,
        val likes: Int,
        val liked: Boolean,
        val replies: Int,
    )
}
