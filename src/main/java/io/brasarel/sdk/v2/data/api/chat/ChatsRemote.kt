/*
 * Wraps ChatsApi and turns its beans into ChatData entities through toChatData. The list call
 * first unwraps the response's data field.
 */
package io.brasarel.sdk.v2.data.api.chat

import io.brasarel.sdk.v2.data.entities.ChatData

@Deprecated("")
internal class ChatsRemote constructor(
    private val api: ChatsApi
) {
    suspend fun getChats(channelId: Long): List<ChatData> {
        // The result keeps the order of the response's data list, and an empty list gives an empty
        // result.
        return api.getChats(channelId).data.map { it.toChatData() }
    }

    suspend fun getChat(channelId: Long, chatId: Long): ChatData {
        return api.getChat(channelId, chatId).toChatData()
    }
}
