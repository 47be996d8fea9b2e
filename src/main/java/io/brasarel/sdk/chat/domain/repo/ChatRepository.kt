/*
 * Declares remote loading of single, channel and public chats, saving chats to a cache and
 * removing a chat by id.
 */
package io.brasarel.sdk.chat.domain.repo

import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.domain.entity.Chat

interface ChatRepository {
    suspend fun loadChatFromRemote(channelId: Long, chatId: Long): Chat
    /**
     * Returns the same chat-and-Keys pair that LoadChannelChats yields.
     */
    suspend fun loadChatsFromRemote(channelId: Long): Pair<List<Chat>, Keys>
    suspend fun saveChatsToCache(chats: List<Chat>, clear: Boolean)
    suspend fun removeChatById(chatsId: Long)
    /**
     * offset may be null, but limit must always be given.
     */
    suspend fun loadPublicChats(channelId: Long, offset: Int?, limit: Int): List<Chat>
}
