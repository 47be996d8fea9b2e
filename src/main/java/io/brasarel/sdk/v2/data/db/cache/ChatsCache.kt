/*
 * Lookup and storage of chats by id, as held in memory by MemoryCache.
 */
package io.brasarel.sdk.v2.data.db.cache

import io.brasarel.sdk.v2.data.entities.ChatData

interface ChatsCache {

    fun getChat(chatId: Long): ChatData?

    fun saveChat(chat: ChatData)

    fun saveChats(chats: List<ChatData>)
}
