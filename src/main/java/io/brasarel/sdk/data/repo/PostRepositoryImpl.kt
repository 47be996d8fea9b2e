/*
 * Reads posts through the posts DAO, fetching a post by a direct query and a comment by scanning
 * the comments of all stored posts.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable

class PostRepositoryImpl(val db: AppDatabase) : PostRepository {
    override suspend fun getPost(id: Long): PostEntity? {
        return db.allPostsDao().getPost(id)
    }

    override suspend fun getPostComment(id: Long): PostTable.PostComment? {
        val all = db.allPostsDao().all()

        val comments = ArrayList<List<PostTable.PostComment>>(all.size)
        for (entity in all) {
            comments.add(entity.post.comments)
        }

        // The first match in stored-post order wins for a duplicated id, and null is returned when
        // nothing matches.
        for (comment in comments.flatten()) {
            if (comment.id == id) return comment
        }

        return null
    }
}
