/*
 * Saves and reads the chat user's info; get returns the first row of chat_user, or null when the
 * table is empty.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.ChatUserInfo

@Dao
interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(user: ChatUserInfo)

    @Query("Select * from chat_user")
    suspend fun get(): ChatUserInfo?

}
