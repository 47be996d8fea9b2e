/*
 * Connects a local database and a remote chat API to serve chats and messages. Local reads come
 * back as paging sources or flows, mapped to domain Chat or Message objects. Remote reads either
 * return directly or, in loadChatAndCache and leaveChat, call the API first and then change the
 * local chats table. Because of that order, an API call that throws leaves the table unchanged.
 * updateChat edits one cached entity through a transform that the caller supplies.
 */
package io.brasarel.sdk.data.repo

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.brasarel.sdk.chat.data.api.ChatRemote
import io.brasarel.sdk.chat.data.cache.asTable
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.data.db.views.FullMessageView
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ChatRepository(
    val db: AppDatabase,
    val api: ChatRemote
) {

    fun observeFollowedChats(): PagingSource<Int, ChatPreview> {
        return db.chatsDao().observeFollowedChats()
    }

    fun observeDirectChats(): PagingSource<Int, ChatPreview> {
        return db.chatsDao().observeDirectChats()
    }

    suspend fun getChatById(id: Long): Chat? {
        return db.chatsDao().getChatById(id)?.toChat()
    }

    fun messagesDataSource(chatId: Long): PagingSource<Int, FullMessageView> {
        return db.messagingDao().chatMessages(chatId)
    }

    suspend fun getChatByIdFromRemote(channelId: Long, chatId: Long): Chat {
        return api.loadChat(channelId, chatId)
    }

    fun getChatFlowById(id: Long): Flow<Chat> {
        return db.chatsDao().getChatFlowById(id).map { it.toChat() }
    }

    fun getFollowedChatsFlow(): Flow<List<Chat>> {
        return db.chatsDao().getFollowedChatListFlow().map { list -> list.map { it.toChat() } }
    }

    suspend fun getFollowedChatsFromRemote(channelId: Long): List<Chat> {
        // Only the first component of the remote result is used. Each item goes through asTable
        // and then toChat, so it gets the same mapping as cached rows.
        return api.loadChats(channelId).first.map { it.asTable().toChat() }
    }

    suspend fun getPublicChats(channelId: Long): List<Chat> {
        // Chats are ordered by descending id, then any chat whose permissions equal Banned is
        // dropped.
        return api.loadPublicChats(channelId, null, null)
            .sortedByDescending { it.id }.filter {
                it.permissions != Chat.Access.Banned
            }
    }

    fun observePublicChats(channelId: Long): PagingSource<Int, Chat> {
        // Every load fetches the whole public list again as one page. Unlike getPublicChats, this
        // source does not filter out banned chats.
        return object : PagingSource<Int, Chat>() {

            override fun getRefreshKey(state: PagingState<Int, Chat>): Int? {
                return null
            }

            private val pageSize = 25

            // All public chats are returned as a single page; next/prev keys are only logged.
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Chat> {
                val all = api.loadPublicChats(channelId, null, null)
                    .sortedByDescending { it.id }
                val prev = params.key?.minus(pageSize)
                val pageNumber = params.key ?: 0
                // For example, with a null key and 25 results, next is 25; with 24 results, next
                // is null.
                val next = if (all.size == pageSize) pageNumber + pageSize else null
                Log.d(
                    "observePublicChats",
                    "load() called with: params = $params, loaded:${all.size}, next:$next, prev:$prev"
                )
                return LoadResult.Page(
                    all,
                    prevKey = null,
                    nextKey = null,
                )
            }

        }
    }

    suspend fun loadChatAndCache(channelId: Long, chatId: Long): Chat {
        val chat: Chat = api.loadChat(channelId, chatId)
        // The save runs only after loadChat returns, so the table stores the server copy.
        db.chatsDao().__save(chat.asTable())
        return chat
    }

    suspend fun leaveChat(channelId: Long, chatId: Long) {
        api.leave(channelId, chatId)
        // The local row is removed only after the remote leave succeeds.
        db.chatsDao().__delete(chatId)
    }

    suspend fun joinChat(channelId: Long, chatId: Long) {
        // The chats table is not changed here; a joined chat appears locally only when another
        // path saves it.
        api.join(channelId, chatId)
    }

    fun messages(chatId: Long): Flow<List<Message>> {
        return db.messagingDao().getChatMessages(chatId)
            .flowOn(Dispatchers.IO)
            .map { list -> list.map { it.toMessage() } }
    }

    suspend fun updateChat(chatId: Long, block: (chat: ChatEntity) -> ChatEntity) {
        val old = db.chatsDao().getChatById(chatId)
            ?: return
        val entity = block(old)
        db.chatsDao().addChat(entity)
    }

    fun getUnreadMessagesFlow(chatId: Long): Flow<Int> {
        return db.messagingDao().getUnreadMessagesFlow(chatId)
    }

}
