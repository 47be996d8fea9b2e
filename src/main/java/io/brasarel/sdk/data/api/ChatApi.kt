/*
 * Declares suspend Retrofit endpoints for chats in a channel: creating, joining and leaving chats,
 * listing chats and public chats, paging members and fetching chat items as posts. Paths that
 * begin with a slash resolve against the host root. The slashless ones (join, leave, attachments)
 * resolve under the base URL's own path. Jackson maps responses through the JsonProperty names on
 * the nested classes, so a field renamed on the server must be renamed in its annotation.
 */
package io.brasarel.sdk.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.chat.ChatBean
import io.brasarel.sdk.data.api.beans.chat.CreateDirectChatRequest
import io.brasarel.sdk.data.api.beans.chat.MemberBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {

    // region create/update
    @POST("/api/v3/channels/{channel}/chats")
    suspend fun createChat(
        @Path("channel") channel: Long,
        @Body request: CreateDirectChatRequest
    ): ChatBean


    /**
     * Sends JoinChatInput, which serializes to {"self":true} unless the caller passes false.
     */
    @POST("channels/{channelId}/chats/{chatId}/users")
    suspend fun joinChat(
        @Path("channelId") channel: Long, @Path("chatId") chatId: Long, @Body data: JoinChatInput
    )

    data class JoinChatInput(
        @JsonProperty("self") val self: Boolean = true
    )


    /**
     * Removal is a POST to a /users/remove sub-path, with the same self body shape as joining.
     */
    @POST("channels/{channelId}/chats/{chatId}/users/remove")
    suspend fun leaveChat(
        @Path("channelId") channel: Long, @Path("chatId") chatId: Long, @Body data: LeaveChatInput
    )

    data class LeaveChatInput(
        @JsonProperty("self") val self: Boolean = true
    )
    // endregion

    // region get
    @GET("/api/v3/channels/{channelId}/chats/{chatId}")
    suspend fun getChat(@Path("channelId") channelId: Long, @Path("chatId") chatId: Long): ChatBean

    /**
     * Returns the chats together with a token and publish/subscribe keys in one ChatsResponse;
     * getChatsV4 issues the identical request.
     */
    @GET("/api/v4/channels/{CHANNEL_ID}/chats")
    suspend fun getChats(@Path("CHANNEL_ID") channelId: Long): ChatsResponse
    //endregion

    @GET("/api/v4/channels/{CHANNEL_ID}/chats/public")
    suspend fun getPublicChats(
        @Path("CHANNEL_ID") channelId: Long,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null
    ): ChatsPagingResponse

    // region Chat v4
    @GET("/api/v4/channels/{channelId}/chats/{chatId}/users")
    suspend fun getMembers(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): MembersPagingResponse

    @GET("/api/v4/channels/{CHANNEL_ID}/chats")
    suspend fun getChatsV4(@Path("CHANNEL_ID") channelId: Long): ChatsResponse

    /**
     * Retrofit repeats a List query once per element, so ids [3, 7] becomes ids=3&ids=7, added to
     * the same v4 users path that getMembers uses.
     */
    @GET("/api/v4/channels/{channelId}/chats/{chatId}/users")
    suspend fun getMembersByIds(
        @Path("channelId") channelId: Long,
        @Path("chatId") chatId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("ids") userIds: List<Long>
    ): MembersPagingResponse

    /**
     * The v3 variant takes no paging parameters and returns a bare member list rather than a
     * paging wrapper.
     */
    @GET("/api/v3/channels/{CHANNEL_ID}/chats/{CHAT_ID}/users")
    suspend fun getMembersByIdsV3(
        @Path("CHANNEL_ID") channelId: Long,
        @Path("CHAT_ID") chatId: Long,
        @Query("ids") userIds: List<Long>
    ): List<MemberBean>

    @GET("/api/v4/channels/{CHANNEL_ID}/chats/{CHAT_ID}/users")
    suspend fun getMembersByIdsV4(
        @Path("CHANNEL_ID") channelId: Long,
        @Path("CHAT_ID") chatId: Long,
        @Query("ids") userIds: List<Long>
    ): MembersPagingResponse

    /**
     * Slashless path, resolved under the base URL; each id becomes its own id query parameter.
     */
    @GET("chats/{chat_id}/items")
    suspend fun getAttachments(
        @Path("chat_id") chatId: Long,
        @Query("id") itemId: List<Long>
    ): List<PostBean>
    // endregion

    data class ChatsResponse(
        @JsonProperty("chats") val chats: List<ChatBean>,
        @JsonProperty("token") val token: String,
        @JsonProperty("publishKey") val pubKey: String,
        @JsonProperty("subscribeKey") val subKey: String
    )

    /**
     * Unknown JSON fields are skipped for this class, while ChatsResponse carries no such
     * annotation.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ChatsPagingResponse(
        @JsonProperty("chats") val chats: List<ChatBean>
    )

    /**
     * usersTotal is the overall member count. With limit 20 and a total of 45, a caller needs
     * offsets 0, 20 and 40 to read all users.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class MembersPagingResponse(
        @JsonProperty("users") val users: List<MemberBean>,
        @JsonProperty("usersTotal") val total: Int
    )
}
