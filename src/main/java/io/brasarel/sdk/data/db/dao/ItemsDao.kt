/*
 * Room interface for reading a post by id, the first item row of a post by orderNum, saving post
 * rows with REPLACE, and listing attachments that lack a source.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.dto.AttachmentId
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.ItemEntity
import io.brasarel.sdk.data.db.tables.PostTable

@Dao
interface ItemsDao {

    @Transaction
    @Query("SELECT * FROM $POSTS_TABLE WHERE postId = :postId")
    suspend fun getPost(postId: Long): PostEntity?

    @Query("SELECT * FROM $ITEM_TABLE WHERE postId = :id ORDER BY orderNum ASC")
    suspend fun getById(id: Long): ItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(items: List<PostTable>)

    /**
     * Selects attachment rows whose source column is null and maps each one to an AttachmentId.
     */
    @Query("SELECT * FROM $ATTACHMENTS_TABLE WHERE source IS NULL")
    suspend fun getMissingAttachments(): List<AttachmentId>
}
