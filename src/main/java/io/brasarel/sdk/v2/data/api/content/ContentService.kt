/*
 * Declares the HTTP endpoints for chat attachments, channels, channel feeds, stories, story items
 * and reactions as suspending Retrofit calls, with paths resolved against the Retrofit instance's
 * base URL. Placeholders in braces are filled from the matching @Path arguments. Query arguments
 * that are null are left out of the request, and default values let callers skip the optional
 * flags. ContentRemote calls these methods and maps the returned beans.
 */
package io.brasarel.sdk.v2.data.api.content

import io.brasarel.sdk.v2.data.api.content.beansV2.ChannelBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.PagedResponse
import io.brasarel.sdk.v2.data.api.content.beansV2.PostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.PostReactionResponse
import io.brasarel.sdk.v2.data.api.content.beansV2.StoryBeanV2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentService {

    /**
     * The nullable return type lets callers handle a missing bean with a safe call.
     */
    @GET("chats/{chatId}/items/{attachmentId}")
    suspend fun getAttachment(
        @Path("chatId") chatId: Long,
        @Path("attachmentId") attachmentId: Long
    ): PostBeanV2?

    @GET("channels/{CHANNEL_ID}")
    suspend fun getChannelStories(
        @Path("CHANNEL_ID") channelId: Long,
        @Query("excludeItems") excludeItems: Boolean,
        @Query("excludePinned") excludePinned: Boolean,
        @Query("onlyIncludedInMixTab") onlyIncludedInMixTab: Boolean = false,
        @Query("includeComments") includeComments: Boolean? = true
    ): List<StoryBeanV2>

    @GET("channels")
    suspend fun getChannels(
        @Query("unpublished") unpublished: Boolean,
        @Query("read-only") readOnly: Boolean
    ): List<ChannelBeanV2>

    /**
     * Calls the same endpoint as getChannels, but the converter decodes the body as a list of
     * strings.
     */
    @GET("channels")
    suspend fun getChannels2(
        @Query("unpublished") unpublished: Boolean,
        @Query("read-only") readOnly: Boolean
    ): List<String>

    /**
     * The feed is requested from a timestamp instead of an offset, with reverse defaulting to true
     * and limit to 75.
     */
    @GET("channels/{CHANNEL_ID}/news-feed")
    suspend fun getChannelFeedByTimestamp(
        @Path("CHANNEL_ID") channelId: Long,
        @Query("timestamp") timestamp: String,
        @Query("reverse") reverse: Boolean = true,
        @Query("limit") limit: Int = 75,
    ): PagedResponse<PostBeanV2>

    /**
     * offset defaults to null, so it is left out of the request unless a value is given.
     */
    @GET("channels/{CHANNEL_ID}/news-feed")
    suspend fun getChannelFeedByOffset(
        @Path("CHANNEL_ID") channelId: Long,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int = 75,
        @Query("includeComments") includeComments: Boolean? = true
    ): PagedResponse<PostBeanV2>

    @GET("stories/{STORY_ID}/items")
    suspend fun getStoryItems(
        @Path("STORY_ID") storyId: Long,
        @Query("offset") offset: Int? = null,
        @Query("includeComments") includeComments: Boolean? = true
    ): PagedResponse<PostBeanV2>

    @GET("stories/{STORY_ID}/items/{ITEM_ID}")
    suspend fun getStoryItemById(
        @Path("STORY_ID") storyId: Long,
        @Path("ITEM_ID") itemId: Long
    ): PostBeanV2

    @FormUrlEncoded
    @POST("stories/{STORY_ID}/items/{ITEM_ID}/reaction")
    suspend fun postReaction(
        @Path("STORY_ID") storyId: Long,
        @Path("ITEM_ID") itemId: Long,
        @Field("reaction") reaction: String
    ): PostReactionResponse
}
