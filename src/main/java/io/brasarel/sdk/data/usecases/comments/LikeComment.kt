/*
 * Passes a comment like straight to the remote, returning its Int and Boolean pair result
 * unchanged.
 */
package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.data.api.comments.CommentsRemote

class LikeComment(
    private val remote: CommentsRemote,
) {
    suspend operator fun invoke(
        storyId: Long,
        postId: Long,
        commentId: Long
    ): Result<Pair<Int, Boolean>> = remote.likeComment(storyId, postId, commentId)
}
