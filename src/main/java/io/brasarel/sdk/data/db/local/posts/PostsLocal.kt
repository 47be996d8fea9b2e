/*
 * Fetches one post by id through the database's posts DAO inside a suspend call.
 */
package io.brasarel.sdk.data.db.local.posts

import io.brasarel.sdk.data.db.AppDatabase

class PostsLocal(private val db: AppDatabase) {
    suspend fun getPost(postId: Long) {
        val postsDao = db.allPostsDao()
        val post = postsDao.getPost(postId)
    }
}
