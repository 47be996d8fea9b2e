/*
 * Room data-access interface for chats and their messages. Reads go through the chat_preview and
 * message_full_info views, and writes go through messaging_table, chat_table and messageActions.
 * Reads come back as Flows that emit again when the underlying tables change, or as a PagingSource
 * for paged lists. deleteChat groups three delete queries so that a chat is removed in one
 * transaction.
 */
package io.brasarel.sdk.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.data.db.views.FullMessageView
import kotlinx.coroutines.flow.Flow

@Dao
interface MessagingDao {
    @Query("Select * from chat_preview ORDER BY Date DESC")
    fun chats(): Flow<List<ChatPreview>>

    /**
     * Ordered oldest first, so a pager loads messages in chronological order; Room invalidates the
     * source when the tables change.
     */
    @Query("Select * from message_full_info where chatId = :chatId Order by date ASC")
    fun chatMessages(chatId: Long): PagingSource<Int, FullMessageView>
    @Query("Delete from messaging_table where id = :chatId")
    suspend fun __deleteChat(chatId: Long)
    @Query("Delete from messaging_table where chatId = :chatId")
    suspend fun __deleteMessages(chatId: Long)
    @Query("Delete from chat_table where id = :chatId")
    suspend fun __deleteRelations(chatId: Long)
    /**
     * Runs the three deletes as one transaction, so a failure part-way leaves none of them
     * applied.
     */
    @Transaction
    suspend fun deleteChat(chatId: Long) {
        __deleteChat(chatId)
        __deleteMessages(chatId)
        __deleteRelations(chatId)
    }
    /**
     * Emits the newest message of the chat, or null when the chat has none.
     */
    @Query("Select * from message_full_info where chatId = :chatId order by date DESC limit 1")
    fun lastMessageFlow(chatId: Long): Flow<FullMessageView?>

    @Query("Select * from message_full_info where chatId = :chatId")
    fun getChatMessages(chatId: Long): Flow<List<FullMessageView>>
    @Query("Select count(*) from message_full_info where chatId = :chatId and isViewed = 0")
    fun getUnreadMessagesFlow(chatId: Long): Flow<Int>
    @Query("Select * from message_full_info where id = :id")
    suspend fun getMessageById(id: Long): FullMessageView?
    @Query("Select * from messageActions where messageId = :messageId and `action` = :action")
    suspend fun getMessageAction(messageId: Long, action: String): MessageActionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMessageActions(actions: List<MessageActionEntity>)
    /**
     * The parameter is matched against messageId, so every action stored for that message is
     * removed.
     */
    @Query("Delete from messageActions where messageId = :actionsId")
    suspend fun deleteMessageAction(actionsId: Long)
}
