/*
 * Room data access for chat rows: paged and flowing reads of chats, plus writes built on REPLACE
 * inserts and deletes. The double-underscore methods do the raw work. The public write methods
 * (updateOne, addChat, saveChats, removeChat, removeChats) wrap them in a transaction, so a
 * read-modify-write or a clear-then-insert commits as one step. The Flow and PagingSource queries
 * re-emit or invalidate when Room sees the tables they read change.
 */
package io.brasarel.sdk.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.views.ChatPreview
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ChatsDao {

    /**
     * Pages over every row of the chats table, with no condition on the follow flag.
     */
    @Query("SELECT $CHATS_TABLE.* FROM ${ChatEntity.TABLE_NAME}")
    abstract fun observeFollowedChats(): PagingSource<Int, ChatPreview>

    /**
     * The join yields one row per member of a chat, so DISTINCT folds them back to one row per
     * chat. Only chats with at least one member row and isFollowed = 0 appear.
     */
    @Query("SELECT DISTINCT $CHATS_TABLE.* FROM ${ChatEntity.TABLE_NAME} INNER JOIN $CHAT_TO_MEMBER_TABLE ON $CHATS_TABLE.chatId = $CHAT_TO_MEMBER_TABLE.chatId WHERE isFollowed = 0")
    abstract fun observeDirectChats(): PagingSource<Int, ChatPreview>

    @Query("SELECT * FROM ${ChatEntity.TABLE_NAME} WHERE chatId=:id")
    abstract fun getChatFlowById(id: Long): Flow<ChatEntity>

    @Query("SELECT * FROM ${ChatEntity.TABLE_NAME} WHERE chatId in (:ids)")
    abstract fun getChatsFlowById(ids: List<Long>): Flow<List<ChatEntity>>
    @Query("SELECT * FROM ${ChatEntity.TABLE_NAME} WHERE isFollowed = 1")
    abstract fun getFollowedChatPreviewListFlow(): Flow<List<ChatPreview>>
    @Query("SELECT * FROM ${ChatEntity.TABLE_NAME} WHERE isFollowed = 1")
    abstract fun getFollowedChatListFlow(): Flow<List<ChatEntity>>

    @Query("SELECT * FROM ${ChatEntity.TABLE_NAME} WHERE chatId = :id")
    abstract suspend fun getChatById(id: Long): ChatEntity?

    @Transaction
    open suspend fun updateOne(chatId: Long, block: (ChatEntity?) -> ChatEntity?) {
        // The block receives null when no chat has this id. Returning null skips the write, and a
        // returned entity replaces the row. The read and the write share one transaction.
        val chatEntity = getChatById(chatId)
        block(chatEntity)?.let {
            __save(it)
        }
    }

    /**
     * Returns one chatId per message row, so a chat appears once for each of its messages.
     */
    @Query("SELECT chatId FROM ${MessageEntity.TABLE_NAME} ")
    abstract fun observeJoinedChatsIds(): Flow<List<Long>>

    /**
     * With REPLACE, an entity whose chatId already exists deletes the old row and inserts the new
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun __save(chats: List<ChatEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun __save(chat: ChatEntity)

    @Transaction
    open suspend fun addChat(chat: ChatEntity) = __save(chat)

    @Query("DELETE FROM ${ChatEntity.TABLE_NAME}")
    abstract suspend fun __deleteAll()

    @Transaction
    open suspend fun saveChats(chats: List<ChatEntity>, clear: Boolean) {
        // With clear set, the table ends up holding exactly the given list. Both steps commit
        // together.
        if (clear) {
            __deleteAll()
        }
        __save(chats)
    }

    @Query("DELETE FROM ${ChatEntity.TABLE_NAME} WHERE chatId=:id")
    abstract suspend fun __delete(id: Long)

    @Query("DELETE FROM ${ChatEntity.TABLE_NAME} WHERE chatId IN (:id)")
    abstract suspend fun __delete(id: List<Long>)

    @Transaction
    open suspend fun removeChat(id: Long) = __delete(id)

    @Transaction
    open suspend fun removeChats(id: List<Long>) = __delete(id)
}
