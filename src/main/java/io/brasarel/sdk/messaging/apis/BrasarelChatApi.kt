/*
 * Declares Retrofit endpoints for chat push settings and for posting link messages.
 */
package io.brasarel.sdk.messaging.apis

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface BrasarelChatApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root instead of
     * appending it to the base URL.
     */
    @POST("/api/v3/chats/{chatId}/receive-pushes")
    suspend fun enablePushNotifications(@Path("chatId") chat: Long, @Body message: JsonObject): JsonObject

    @POST("chats/{chatId}/items")
    fun postMessageWithLink(
        @Path("chatId") chat: Long,
        @Body message: JsonObject
    ): Deferred<JsonObject>
}
