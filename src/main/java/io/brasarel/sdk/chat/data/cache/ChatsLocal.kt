/*
 * Gives the repository layer writes to the cached chats through the chat DAO, converting domain
 * chats to rows before saving.
 */
package io.brasarel.sdk.chat.data.cache

import androidx.room.withTransaction

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.Chat

class ChatsLocal internal constructor(
    private val db: AppDatabase
) {

    suspend fun clearChats() =
        db.chatsDao().__deleteAll()

    suspend fun removeChatById(chatId: Long) =
        db.chatsDao().__delete(chatId)

    suspend fun saveChats(chats: List<Chat>) =
        db.chatsDao().__save(chats.map { it.asTable() })

    /**
     * Runs block in one Room transaction, so a clear followed by a save commits or rolls back
     * together.
     */
    suspend fun <R> withTransaction(block: suspend () -> R): R =
        db.withTransaction(block)
}
