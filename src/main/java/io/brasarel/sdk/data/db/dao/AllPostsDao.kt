/*
 * Room data access for posts kept in two tables: the feed table all_posts, which backs every read
 * here, and the posts table. Deletions and comment-count changes go to both tables inside one Room
 * transaction, so the two copies stay in step. The underscore-prefixed queries are the
 * single-table steps these wrappers call. updatePost edits only the feed row through a
 * caller-supplied transform, and reads return PostEntity results once or as a Flow that re-emits
 * when the queried tables change.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.dto.CommentCount
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AllPostsDao {

    @Suppress("ktlint:standard:function-naming")
    @Query("SELECT * FROM all_posts  WHERE id = :postId")
    abstract suspend fun _getPostFromFeed(postId: Long): PostTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun _updatePostFromFeed(post: PostTable)

    /**
     * Relative change: a diff of -1 turns a count of 5 into 4; nothing changes if no row has
     * postId.
     */
    @Query("UPDATE all_posts SET comment_count = comment_count + :diff WHERE id = :postId")
    abstract suspend fun _updateFeedCommentCountBy(
        postId: Long,
        diff: Int,
    )

    /**
     * Absolute set, for when the true count is known rather than a change to it.
     */
    @Query("UPDATE all_posts SET comment_count = :count WHERE id = :postId")
    abstract suspend fun _updateFeedCommentCount(
        postId: Long,
        count: Int,
    )

    @Query("DELETE FROM all_posts WHERE id = :id")
    abstract suspend fun _deletePostFromFeed(id: Long)

    @Query("DELETE FROM posts WHERE id = :id")
    abstract suspend fun _deletePostFromPosts(id: Long)

    @Query("UPDATE posts SET comment_count = comment_count + :diff  WHERE id = :postId")
    abstract suspend fun _updatePostCommentCountBy(
        postId: Long,
        diff: Int,
    )

    @Query("UPDATE posts SET comment_count = :count  WHERE id = :postId")
    abstract suspend fun _updatePostCommentCount(
        postId: Long,
        count: Int,
    )

    open suspend fun updatePost(
        postId: Long,
        function: (PostTable) -> PostTable?,
    ) {
        // Returns without writing when the post is not in the feed; the transform can also return
        // null to skip the write.
        val post = _getPostFromFeed(postId) ?: return
        val updated = function.invoke(post) ?: return

        // The insert uses REPLACE, so the returned row overwrites the stored row it conflicts
        // with.
        _updatePostFromFeed(updated)
    }

    @Transaction
    @Query("SELECT * FROM all_posts ORDER BY timestamp DESC")
    abstract fun all(): List<PostEntity>

    /**
     * Emits null while no feed row has this id.
     */
    @Transaction
    @Query("SELECT * FROM all_posts WHERE id = :postId")
    abstract fun observePost(postId: Long): Flow<PostEntity?>

    @Transaction
    @Query("SELECT * FROM all_posts WHERE id = :postId")
    abstract suspend fun getPost(postId: Long): PostEntity?

    @Query("Select(Select count(id) From comments where post_id = all_posts.id) as comment_count, (Select count(post_id) From users_likes where post_id = all_posts.id) as likes_count, id as post_id from all_posts")
    abstract fun getCommentsCountFlow(): Flow<List<CommentCount?>?>?

    @Suppress("ktlint:standard:function-naming")
    @Transaction
    open suspend fun deletePost(id: Long) {
        // Both deletes share the transaction, so if the second fails the first is rolled back.
        _deletePostFromFeed(id)
        _deletePostFromPosts(id)
    }

    @Transaction
    open suspend fun updateCommentCount(
        postId: Long,
        count: Int,
    ) {
        // Sets the same absolute count in both tables; a post missing from one table is only
        // updated in the other.
        _updateFeedCommentCount(postId, count)
        _updatePostCommentCount(postId, count)
    }

    @Transaction
    open suspend fun updateCommentCountBy(
        postId: Long,
        diff: Int,
    ) {
        // Applies the same diff to both tables inside one transaction.
        _updateFeedCommentCountBy(postId, diff)
        _updatePostCommentCountBy(postId, diff)
    }
}
