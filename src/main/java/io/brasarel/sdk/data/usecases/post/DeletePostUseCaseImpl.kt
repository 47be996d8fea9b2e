/*
 * Deletes a post on the server through PostsApi, then removes it from the all-posts and feed
 * tables, reporting the outcome as a Boolean.
 */
package io.brasarel.sdk.data.usecases.post

import io.brasarel.sdk.data.api.posts.PostsApi
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.usecases.posts.DeletePostUseCase

class DeletePostUseCaseImpl(
    private val api: PostsApi,
    private val db: AppDatabase
) : DeletePostUseCase {

    override suspend operator fun invoke(storyId: Long, postId: Long): Boolean {
        // If the API call throws, invoke returns false before any local row is touched.
        return runCatching { api.deletePost(storyId, postId) }
            .onFailure { return false }
            .onSuccess {
                db.allPostsDao().deletePost(postId)
                db.feedDao().deletePost(postId)
            }
            .isSuccess
    }

}
