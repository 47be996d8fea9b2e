/*
 * Loads a channel's chats from the remote API and replaces the whole local chat cache with them.
 * It then returns the chats together with the keys from the same response.
 */
package io.brasarel.sdk.chat.data.interactors

import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.chat.domain.interactors.LoadChannelChats
import io.brasarel.sdk.chat.domain.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat

internal class LoadChannelChatsImpl internal constructor(
    private val repo: ChatRepository
) : LoadChannelChats {

    override suspend fun invoke(channelId: Long): Pair<List<Chat>, Keys> {
        val (chats, keys) = repo.loadChatsFromRemote(channelId)

        repo.saveChatsToCache(chats, true)

        return chats to keys
    }

}
