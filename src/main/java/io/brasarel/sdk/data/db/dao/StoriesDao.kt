/*
 * Room access to channel stories, the posts inside them and the posts' reactions. Batch writes go
 * through saveStoriesWithPosts and saveStoryItems, which wrap the REPLACE inserts in one
 * transaction so that observers see the new stories, posts and reactions together. clear removes
 * stories and, optionally, their posts. Several methods are plain blocking functions, so they must
 * run off the main thread unless the database allows main-thread queries.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StoriesDao {

    // region Stories
    @Query("SELECT * from stories where channelId = :channelId order by popularity DESC, orderInt ASC")
    abstract fun observeStories(channelId: Long): Flow<List<StoryTable>>

    /**
     * Blocking, unordered counterpart of observeStories for one-shot reads.
     */
    @Query("SELECT * from stories where channelId = :channelId")
    abstract fun getStories(channelId: Long): List<StoryTable>

    @Query("SELECT * from stories where channelId = :channelId and id = :storyId")
    abstract fun observeStory(channelId: Long, storyId: Long): Flow<StoryTable?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveStories(storiesTable: List<StoryTable>)

    @Query("Delete from stories")
    abstract suspend fun deleteAllStories()
    // endregion Stories

    // region Posts
    @Query("Select * from stories_posts where storyId = :storyId")
    abstract fun observePosts(storyId: Long): Flow<List<PostEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun savePosts(storiesPosts: List<PostTable>)

    @Query("Select * from stories_posts where postId = :postId")
    abstract suspend fun getPost(postId: Long): PostEntity?

    @Query("Delete from stories_posts")
    abstract suspend fun deleteAllPosts()
    // endregion Posts

    // region Reactions
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveReactions(reactions: List<ReactionsTable>)


    // endregion

    // region Totals
    @Query("Update stories_posts set commentsCount = :count where postId = :postId")
    abstract suspend fun updateCommentsCount(postId: Long, count: Int)

    /**
     * Adds one inside the UPDATE itself, so the caller needs no prior read; a postId with no
     * stored row changes nothing.
     */
    @Query("Update stories_posts set commentsCount = commentsCount + 1 where postId = :postId")
    abstract suspend fun increaseCommentsCount(postId: Long)

    @Query("Select totalItems from stories where id = :storyId and channelId = :channelId")
    abstract fun getTotalStoryItems(channelId: Long, storyId: Long): Int
    // endregion

    @Transaction
    open fun saveStoriesWithPosts(
        stories: List<StoryTable>,
        posts: List<PostTable>,
        reactions: List<ReactionsTable>
    ) {
        // Stories are written first, then posts, then reactions; a failure in any step rolls back
        // the whole batch.
        saveStories(stories)
        savePosts(posts)
        saveReactions(reactions)
    }

    @Transaction
    open fun saveStoryItems(posts: List<PostTable>, reactions: List<ReactionsTable>) {
        savePosts(posts)
        saveReactions(reactions)
    }

    @Transaction
    open suspend fun clear(posts: Boolean) {
        deleteAllStories()
        // With posts false only the stories table is emptied, so stored posts and their comment
        // counts remain.
        if (posts)
            deleteAllPosts()
    }

    @Query("Select * from stories")
    abstract suspend fun getStories(): List<StoryTable>
}
