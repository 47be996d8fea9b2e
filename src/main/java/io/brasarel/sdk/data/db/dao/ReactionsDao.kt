/*
 * Room access to the reactions table: one Flow per post, one Flow over all rows, and a bulk save
 * where REPLACE overwrites rows whose keys match incoming ones.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow

@Dao
interface ReactionsDao {

    @Query("Select * from reactions where postId = :postId")
    fun observeReactions(postId: Long): Flow<ReactionsTable>

    @Query("Select * from reactions")
    fun observeReactions(): Flow<List<ReactionsTable>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveReactions(reactions: List<ReactionsTable>)

}
