/*
 * Room access to the chats table: BaseDao's insert, update and delete plus a query that empties
 * it.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.ChatTable

@Dao
abstract class AppChatsDao : BaseDao<ChatTable> {

    @Query("delete from `chats`")
    abstract suspend fun deleteAll()
}
