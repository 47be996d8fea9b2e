/*
 * Room access to receipts stored per chat, read for one chat or all at once and written singly or
 * in bulk, replacing rows on key conflict.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.ReceiptsEntity

@Dao
interface ReceiptsDao {
    @Query("Select * from receipts where chatId = :chatId")
    suspend fun get(chatId: Long): ReceiptsEntity?

    @Query("Select * from receipts")
    suspend fun all(): List<ReceiptsEntity>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(receipts: List<ReceiptsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(receipts: ReceiptsEntity)

}
