/*
 * Declares suspend Retrofit endpoints that list channels, fetch a channel's chats and story tags,
 * and upload an image as a multipart body. Each response is decoded into the beans in this
 * package.
 */
package io.brasarel.editor.data.api

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UploadPostApi {
    /**
     * Both flags are sent as the query parameters unpublished and read-only.
     */
    @GET("channels")
    suspend fun getChannels(
        @Query("unpublished") unpublished: Boolean,
        @Query("read-only") readOnly: Boolean,
    ): List<TargetChannelBean>

    /**
     * The channel id fills the CHANNEL_ID path segment, so 42 gives channels/42/chats.
     */
    @GET("channels/{CHANNEL_ID}/chats")
    suspend fun getChats(@Path("CHANNEL_ID") channel: Long): TargetChatsBean

    @GET("channels/{CHANNEL_ID}")
    suspend fun getChannelStoryTags(@Path("CHANNEL_ID") channel: Long): List<StoryTags>

    @POST("extension/image")
    suspend fun uploadImage(@Body body: MultipartBody): UploadResult
}
