package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.data.api.comments.CommentsRemote
import io.brasarel.sdk.data.comments.CommentsCache
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.entity.Comment

class LoadComments(
    private val remote: CommentsRemote,
    private val cache: CommentsCache,
    private val db: AppDatabase,
) {

    suspend operator fun invoke(storyId: Long, postId: Long): Result<List<Comment>> {
        // Try loading comments from the remote
        val remoteResult = remote.getComments(storyId, postId)

        // If fetch worked, save the comment count to db
        remoteResult.onSuccess { (commentsCount, _) ->
            db.allPostsDao().updateCommentCount(
                postId = postId,
                count = commentsCount
            )
        }

        // Extract comments result from pair or pass along exception
        val result = if (remoteResult.isSuccess) {
            // This cannot throw, because the success check has already passed.
            Result.success(remoteResult.getOrThrow().second)
        } else {
            // A failed Result always carries an exception, so the non-null assertion holds.
            Result.failure(remoteResult.exceptionOrNull()!!)
        }

        // If comments loaded nicely from remote, save them to cache
        result.onSuccess {
            // Only runs after a successful fetch. A failed fetch leaves both the cache and the
            // stored count untouched.
            cache.saveComments(it)
        }

        // Return the results
        return result
    }
}
