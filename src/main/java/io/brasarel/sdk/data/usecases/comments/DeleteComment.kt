/*
 * Deletes a comment remotely and, only if that succeeds, updates the local post. The post's
 * comment count is lowered, and the comment and its direct replies are removed from its stored
 * list. A failed Result is returned unchanged.
 */
package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.data.api.comments.CommentsRemote
import io.brasarel.sdk.data.db.AppDatabase

class DeleteComment(private val remote: CommentsRemote, private val db: AppDatabase) {
    suspend operator fun invoke(storyId: Long, postId: Long, commentId: Long, repliesCount: Int): Result<Unit> {
        // For example, deleting a comment with 3 replies lowers the count by 4.
        return remote.deleteComment(storyId, postId, commentId).also { result ->
            // on success, the comment and its replies are subtracted from the post's count
            result.getOrNull()?.also { _ ->
                db.allPostsDao().updateCommentCountBy(postId = postId, diff = -1 - repliesCount)
            }
        }.also { result ->
            result.getOrNull()?.also { _ ->
                db.allPostsDao().updatePost(postId) { post ->
                    post.copy(
                        comments = post.comments.filter { it.id != commentId && it.parentId != commentId }
                    )
                }
            }
        }
    }
}
