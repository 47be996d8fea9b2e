/*
 * Implements ChatRepository by sending loads to the remote API and writes to ChatsLocal. Only the
 * cache save has logic of its own.
 */
package io.brasarel.sdk.chat.data.repo

import io.brasarel.sdk.chat.data.api.ChatRemote
import io.brasarel.sdk.chat.data.cache.ChatsLocal
import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.chat.domain.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat

internal class ChatRepositoryImpl internal constructor(
    private val remote: ChatRemote,
    private val local: ChatsLocal
) : ChatRepository {

    override suspend fun loadChatFromRemote(channelId: Long, chatId: Long): Chat =
        remote.loadChat(channelId, chatId)

    override suspend fun loadChatsFromRemote(channelId: Long): Pair<List<Chat>, Keys> =
        remote.loadChats(channelId)

    override suspend fun loadPublicChats(
        channelId: Long,
        offset: Int?,
        limit: Int
    ): List<Chat> =
        remote.loadPublicChats(channelId, offset, limit)

    override suspend fun removeChatById(chatsId: Long) =
        local.removeChatById(chatsId)

    /**
     * When clear is true, the cache is emptied and refilled in one transaction, so a failed save
     * also rolls back the clear. When clear is false, the rows are saved on top of the ones
     * already cached.
     */
    override suspend fun saveChatsToCache(chats: List<Chat>, clear: Boolean) =
        local.withTransaction {
            if (clear)
                local.clearChats()
            local.saveChats(chats)
        }
}
