/*
 * Declares the suspending Retrofit calls for a channel's chats. One lists them wrapped in a
 * ChatsResponse, and the other fetches one chat by channel and chat id. Both must be called from a
 * coroutine.
 */
package io.brasarel.sdk.v2.data.api.chat

import io.brasarel.sdk.v2.data.api.chat.beans.ChatBean
import io.brasarel.sdk.v2.data.api.chat.beans.ChatsResponse
import retrofit2.http.GET
import retrofit2.http.Path

@Deprecated("")
internal interface ChatsApi {
    /**
     * The trailing slash is part of the request path, so the list URL ends in /chats/ while the
     * single-chat URL ends in the chat id.
     */
    @GET("channels/{channelId}/chats/")
    suspend fun getChats(@Path("channelId") channelId: Long): ChatsResponse

    @GET("channels/{channelId}/chats/{chatId}")
    suspend fun getChat(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long
    ): ChatBean
}
