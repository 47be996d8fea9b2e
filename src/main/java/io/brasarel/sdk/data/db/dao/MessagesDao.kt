/*
 * Room access for chat messages: the newest message id in a chat, REPLACE inserts, and deletes
 * scoped to all messages, one chat or one message.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.MessageEntity

@Dao
interface MessagesDao {

    /**
     * The highest messageId stands for the latest message. The result is null when the chat has no
     * messages.
     */
    @Query("SELECT messageId FROM $MESSAGES_TABLE WHERE chatId = :chatId ORDER BY messageId DESC LIMIT 1")
    fun getLastMessageId(chatId: Long): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMessage(message: MessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMessages(messages: List<MessageEntity>)

    @Query("DELETE FROM $MESSAGES_TABLE")
    fun clear()

    /**
     * Removes every message of the chat and leaves other chats untouched.
     */
    @Query("DELETE FROM $MESSAGES_TABLE WHERE chatId = :chatId")
    fun deleteMesssagesInChat(chatId: Long)

    /**
     * Removes the row entirely; no flag is set on it.
     */
    @Query("DELETE FROM $MESSAGES_TABLE WHERE messageId = :messageId")
    fun markMessageDeleted(messageId: Long)
}
