/*
 * Declares Retrofit calls that post a card to an item in a channel's chat, returning
 * Deferred<Unit> so callers can only await completion.
 */
package io.brasarel.sdk.net.apis

import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatService {

    @POST("/api/v3/channels/{channelId}/chats/{chatId}/items/{itemId}")
    fun forwardCardAsync(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long,
        @Path("itemId") itemId: Long)
            : Deferred<Unit>

    @FormUrlEncoded
    @POST("/api/v3/channels/{channelId}/chats/{chatId}/items/{itemId}")
    fun forwardCardAsync(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long,
        @Path("itemId") itemId: Long,
        @Field("formattedText") comment: String)
            : Deferred<Unit>

}
