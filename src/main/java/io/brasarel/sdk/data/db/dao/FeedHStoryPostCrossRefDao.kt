/*
 * Replaces story-to-post links one story at a time. For each distinct storyId in the input, its
 * old links are deleted, then the whole list is inserted through the inherited insert, all in one
 * transaction. Stories absent from the input keep their links, and an empty list changes nothing.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.tables.FeedHStoryPostCrossRef

@Dao
abstract class FeedHStoryPostCrossRefDao: BaseDao<FeedHStoryPostCrossRef> {

    @Transaction
    open suspend fun replaceStoryPostsRefs(data: List<FeedHStoryPostCrossRef>) {
        data.map { it.storyId }.toSet().forEach {
            deleteAllByStoryId(it)
        }
        insert(data)
    }

    @Query("DELETE FROM $FEED_HSTORY_TO_POST_TABLE WHERE storyId = :storyId")
    abstract suspend fun deleteAllByStoryId(storyId: Long)
}
