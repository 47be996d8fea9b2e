/*
 * Streams what the messaging DAO's lastMessageFlow emits for a chat, converting each row to a
 * domain Message and keeping null as null.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.repo.MessagesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MessagesRepositoryImpl(private val db: AppDatabase) : MessagesRepository {
    override fun getLastMessageFlow(chatId: Long): Flow<Message?> {
        return db.messagingDao().lastMessageFlow(chatId).map { it?.toMessage() }
    }
}
