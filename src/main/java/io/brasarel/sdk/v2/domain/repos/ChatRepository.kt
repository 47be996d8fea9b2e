/*
 * Declares suspend chat reads by channel: a list of chats, or one chat observed as a Flow.
 */
package io.brasarel.sdk.v2.domain.repos

import io.brasarel.sdk.v2.domain.entities.chat.ChatEntity
import kotlinx.coroutines.flow.Flow

/**
 * Marked deprecated with an empty message, so callers get no replacement hint.
 */
@Deprecated("")
interface ChatRepository {

    suspend fun getChats(channelId: Long): List<ChatEntity>

    suspend fun observeChat(channelId: Long, chatId: Long): Flow<ChatEntity>
}
