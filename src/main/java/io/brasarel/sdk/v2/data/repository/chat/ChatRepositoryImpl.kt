/*
 * Fetches chats remotely, stores each result in the local cache, then maps it to domain chat
 * entities; observing a chat sends the cached copy first.
 */
package io.brasarel.sdk.v2.data.repository.chat

import io.brasarel.sdk.v2.data.api.chat.ChatsRemote
import io.brasarel.sdk.v2.data.db.cache.ChatsCache
import io.brasarel.sdk.v2.data.mappers.toChatEntity
import io.brasarel.sdk.v2.domain.entities.chat.ChatEntity
import io.brasarel.sdk.v2.domain.repos.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ChatRepositoryImpl(
    private val local: ChatsCache,
    private val remote: ChatsRemote,
) : ChatRepository {

    override suspend fun getChats(channelId: Long): List<ChatEntity> {
        // If the remote call throws, nothing is written to the cache.
        val chats = remote.getChats(channelId)
        local.saveChats(chats)
        return chats.map { it.toChatEntity() }
    }

    // Emits the cached chat first (if any), then the freshly fetched one.
    override suspend fun observeChat(
        channelId: Long,
        chatId: Long
    ): Flow<ChatEntity> =
        flow{
            local.getChat(chatId)?.let { emit(it.toChatEntity()) }
            // If this call throws, collectors have already received any cached value before the
            // flow fails.
            val chat = remote.getChat(channelId, chatId)
            local.saveChat(chat)
            emit(chat.toChatEntity())
        }

}
