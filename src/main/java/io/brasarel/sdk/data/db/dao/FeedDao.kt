/*
 * Room access for feed posts with their reactions, the paging load key, and the composed feed item
 * list. save splits each PostEntity into its post row and its reactions row and writes both in one
 * transaction. The reads LEFT JOIN reactions onto posts, so a post without reactions still
 * appears. listPosts appends post items after those already in the composed feed, numbering them
 * from the current item count. clear wipes posts and load keys together but leaves the feed items
 * in place; clearFeedItems removes those separately.
 */
package io.brasarel.sdk.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.FeedItemSectionEntity
import io.brasarel.sdk.data.db.tables.FeedLoadKeys
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FeedDao {

    @Transaction
    open suspend fun save(data: List<PostEntity>) {
        // Posts are written before reactions; both lists follow the input order element for
        // element.
        savePosts(data.map { it.post })
        saveReactions(data.map { it.reactions })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveReactions(reactions: List<ReactionsTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun savePosts(posts: List<PostTable>)

    /**
     * No ORDER BY is given, so page order follows whatever order SQLite returns.
     */
    @Query("SELECT * FROM $POSTS_TABLE  LEFT JOIN $REACTIONS_TABLE on $REACTIONS_TABLE.postId = $POSTS_TABLE.postId")
    abstract fun source(): PagingSource<Int, PostEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveLoadKey(key: FeedLoadKeys)

    @Query("SELECT * FROM $POSTS_TABLE  LEFT JOIN $REACTIONS_TABLE on $REACTIONS_TABLE.postId = $POSTS_TABLE.postId" +
            " where $POSTS_TABLE.channelId = :channelId ORDER BY $POSTS_TABLE.dateCreation DESC")
    /**
     * Newest first by dateCreation, limited to one channel.
     */
    abstract fun getPosts(channelId: Long): Flow<List<PostEntity>>

    @Query("DELETE FROM $POSTS_TABLE")
    abstract suspend fun __clearFeed()

    @Query("DELETE FROM $FEED_REMOTE_KEY_TABLE")
    abstract suspend fun __clearFeedKeys()

    /**
     * Returns the number of rows deleted, so 0 means no post had that id.
     */
    @Query("DELETE FROM $POSTS_TABLE WHERE postId = :postId")
    abstract suspend fun deletePost(postId: Long): Int

    @Query("SELECT COUNT(*) FROM $POSTS_TABLE")
    abstract suspend fun size(): Int

    @Transaction
    open suspend fun clear() {
        __clearFeed()
        __clearFeedKeys()
    }

    /**
     * Only the key row with type 0 is read. The result is null when none is stored, for example
     * right after clear.
     */
    @Query("SELECT * FROM $FEED_REMOTE_KEY_TABLE WHERE type = 0")
    abstract suspend fun getLoadKey(): FeedLoadKeys?

    @Query("SELECT * FROM $POSTS_TABLE  LEFT JOIN $REACTIONS_TABLE on $REACTIONS_TABLE.postId = $POSTS_TABLE.postId " +
            "LEFT JOIN $HEADER_TABLE ON $HEADER_TABLE.channelId = $POSTS_TABLE.channelId WHERE $POSTS_TABLE.postId = :postId")
    abstract suspend fun getPost(postId: Long): PostEntity?

    @Query("UPDATE $POSTS_TABLE SET commentsCount = commentsCount+1 WHERE postId=:postId")
    abstract suspend fun increaseCommentsCount(postId: Long)

    /**
     * Sets an absolute count, unlike the increment above it.
     */
    @Query("UPDATE $POSTS_TABLE SET commentsCount = :count WHERE postId=:postId")
    abstract suspend fun updateCommentsCount(postId: Long, count: Int)

    @Query("DELETE FROM $FEED_VIEW_TABLE")
    abstract suspend fun clearFeedItems()

    @Query("SELECT * from $FEED_VIEW_TABLE")
    abstract fun getComposedFeed(channelId: Long): PagingSource<Int, FeedSectionDto>

    /**
     * listPosts uses this count as the first order number for new items.
     */
    @Query("SELECT COUNT(*) from $FEED_VIEW_TABLE")
    abstract suspend fun getComposedFeedCount(channelId: Long): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveFeedItems(items: List<FeedItemSectionEntity>)

    /**
     * Collects the post ids already listed in this channel's feed, so new post items can be told
     * apart.
     */
    @Query("SELECT post_id FROM feed_items WHERE channel_id = :channelId AND type = ${FeedItemSectionEntity.TYPE_POST}")
    abstract suspend fun getListedPostIds(channelId: Long): List<Long>

    /**
     * Lists the paged [posts] in the channel's feed (the list reads its items) after the items
     * already listed there; a post listed before keeps its place.
     */
    open suspend fun listPosts(channelId: Long, posts: List<PostTable>) {
        // Skipping ids that are already listed means loading the same page again neither
        // duplicates nor reorders them.
        val listed = getListedPostIds(channelId).toSet()
        val count = getComposedFeedCount(channelId)
        // The filter runs before mapIndexed, so numbering stays contiguous. For example, with
        // count 10 and posts 7, 8, 9 where 8 is already listed, post 7 gets 10 and post 9 gets 11.
        saveFeedItems(posts.filter { it.id !in listed }.mapIndexed { index, post -> FeedItemSectionEntity.post(channelId, post.id, count + index) })
    }
}
