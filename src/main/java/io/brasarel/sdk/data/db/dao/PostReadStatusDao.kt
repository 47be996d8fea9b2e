/*
 * Marks a post as read by inserting a PostReadStatusTable row stamped with the current time.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import io.brasarel.sdk.data.db.tables.PostReadStatusTable
import java.util.Date

@Dao
abstract class PostReadStatusDao : BaseDao<PostReadStatusTable> {

    suspend fun setPostRead(postId: Long) {
        insert(PostReadStatusTable(postId, Date()))
    }

}
