/*
 * A function object that returns a copy of a post in which the comments with a matching id take
 * their like count and liked flag from a reaction result, which fits PostReactionUpdater's update
 * parameter.
 */
package io.brasarel.sdk.data.repo

import android.util.Log
import io.brasarel.sdk.data.api.beans.comments.CommentReactionResult
import io.brasarel.sdk.data.db.tables.PostTable

internal class CommentLikeUpdate(
    private val commentId: Long,
    private val result: CommentReactionResult,
) : (PostTable) -> PostTable {
    override fun invoke(post: PostTable): PostTable {
        return post.copy(
            comments = post.comments.map {
                // If no comment matches, the copy's comments are unchanged.
                if (it.id == commentId) {
                    it.copy(
                        likes = result.reactions.like,
                        liked = result.reactions.own != null
                    )
                } else {
                    it
                }
            }
        ).also {
            // Logs postId, liked and likes for each comment under the tag LIKES, and the returned
            // post is unchanged.
            Log.d("LIKES", it.comments.map { comment ->  listOf(comment.postId, comment.liked, comment.likes)}.toString())

        }
    }
}
