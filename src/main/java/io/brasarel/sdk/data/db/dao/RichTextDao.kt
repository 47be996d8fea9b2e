/*
 * Caches rich text content per post: get returns null when no row matches the postId, and save
 * replaces any row with the same key.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.RichTextContentTable

@Dao
abstract class RichTextDao {

    @Query("Select * from rich_text where postId = :postId")
    abstract suspend fun get(postId: Long): RichTextContentTable?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(item: RichTextContentTable)

}
