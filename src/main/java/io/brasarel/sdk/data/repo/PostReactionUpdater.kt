/*
 * Applies an update function to a post in both the feed store and the stories store, and writes
 * back each result. Each store is checked on its own, so a post missing from one is skipped there.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.PostTable

internal class PostReactionUpdater(
    private val repository: ContentRepository,
    private val postId: Long,
    private val updatePost: (PostTable) -> PostTable
) {
    /**
     * There is no shared transaction, so the stories write can fail after the feed write has been
     * saved.
     */
    suspend fun run() = run {
        repository.db.feedDao().getPost(postId)?.let {
            val post = it.post
            repository.db.feedDao().savePosts(listOf(updatePost(post)))
        }
        repository.db.storiesDao().getPost(postId)?.let {
            val post = it.post
            repository.db.storiesDao().savePosts(listOf(updatePost(post)))
        }
    }
}
