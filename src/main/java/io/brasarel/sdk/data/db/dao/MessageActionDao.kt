/*
 * Writes and removes message action rows and reads the latest action for a message. Both save
 * overloads replace on conflict. delete matches rows by the entity's primary key.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.MessageActionEntity

@Dao
interface MessageActionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(action: MessageActionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(actions: List<MessageActionEntity>)

    @Delete
    fun delete(action: MessageActionEntity)

    /**
     * Picks the action with the greatest dateCreation for the message, or null when the message
     * has none.
     */
    @Query("SELECT * FROM $MESSAGE_ACTION_TABLE WHERE messageId=:messageId ORDER BY dateCreation DESC LIMIT 1")
    suspend fun getLastMessageReaction(messageId: Long): MessageActionEntity?
}
