/*
 * Defines the shape of a post in the v2 data layer. PostBeanV2.toData builds one subclass per post
 * type and fills these shared fields the same way for every type. It also adds each type's own
 * fields.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/** A post of the v2 data layer; one subclass per post type. */
sealed class PostData {
    abstract val id: Long
    abstract val storyId: Long
    abstract val storyName: String
    abstract val published: Boolean
    abstract val author: IUserData?
    abstract val options: Options
    abstract val created: Date
    abstract val updated: Date
    abstract val posted: Date
    /**
     * The mapper puts an empty string here when the bean's healine is null, so it is never null.
     */
    abstract val healine: String
    abstract val reactions: Reactions
    abstract val commentsCount: Int
    abstract val comments: List<Comment>

    data class Options(
        val allowComment: Boolean,
        val showAuthor: Boolean,
    )

    /**
     * Counts default to zero. own has no default, so every caller must pass it, null for no
     * reaction.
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
        Like, Love, Haha, Wow, Sad, Angry
    }

    /**
     * Built from a comment bean. updatedAt equals createdAt when the server sent no update time,
     * and likes and liked come from the comment's reactions.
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
        val author: IUserData,
        val replies: Int,
    )
}
