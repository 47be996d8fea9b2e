/*
 * Declares Retrofit endpoints for channel content: the paged news feed and story items, single
 * posts, chat attachments, channel and story lists, notification preference, reactions, rich post
 * content and translation. Every method except loadChannelsTEST is suspend; that one returns a
 * Call the caller must execute or enqueue. Nullable query parameters passed as null are left out
 * of the URL, and Booleans are sent as true or false. Form-encoded posts send their Field values
 * as application/x-www-form-urlencoded pairs.
 */
package io.brasarel.sdk.data.api

import io.brasarel.sdk.v2.data.api.content.beansV2.PagedResponse
import io.brasarel.sdk.data.api.beans.ReactionResponceBean
import io.brasarel.sdk.data.api.beans.channels.ChannelBean
import io.brasarel.sdk.data.api.beans.comments.CommentReactionResult
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.data.api.beans.posts.common.PostReactionBean
import io.brasarel.sdk.data.api.beans.posts.content.RichTextPostContent
import io.brasarel.sdk.data.api.beans.stories.StoryBean
import io.brasarel.sdk.data.api.beans.translate.TranslateRequest
import io.brasarel.sdk.data.api.beans.translate.TranslateResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentApi {

    // region get
    @GET("/api/v4/channels/{channel_id}/news-feed")
    suspend fun loadFeed(
        @Path("channel_id") channelId: Long,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("includeComments") includeComments: Boolean? = true
    ): PagedResponse<PostBean>

    /**
     * offset has no default here, unlike loadFeed, so each call must state where the page starts.
     */
    @GET("/api/v4/stories/{STORY_ID}/items")
    suspend fun loadStoryItems(
        @Path("STORY_ID") storyId: Long,
        @Query("offset") offset: Int,
        @Query("includeComments") includeComments: Boolean? = true
    ): PagedResponse<PostBean>

    /**
     * Sending Accept-Encoding: identity asks for an uncompressed body. It also stops OkHttp from
     * adding its own gzip header and decompressing transparently.
     */
    @GET("chats/{chat_id}/items")
    @Headers("Accept-Encoding: identity")
    suspend fun getAttachment(
        @Path("chat_id") chatId: Long,
        @Query("id") itemId: Long
    ): List<PostBean>

    @GET("/api/v4/stories/{story_id}/items/{item_id}")
    suspend fun getPost(@Path("story_id") storyId: Long, @Path("item_id") itemId: Long): PostBean

    /**
     * Same path and header as getAttachment, but the list of ids is sent as repeated id parameters
     * and all results come back in one list.
     */
    @GET("chats/{chat_id}/items")
    @Headers("Accept-Encoding: identity")
    suspend fun getAttachments(
        @Path("chat_id") chatId: Long,
        @Query("id") itemId: List<Long>
    ): List<PostBean>

    /**
     * The excludeItems argument is sent under the query name unpublished.
     */
    @GET("channels")
    suspend fun loadChannels(
        @Query("read-only") readOnly: Boolean = true, @Query("unpublished") excludeItems: Boolean = true
    ): List<ChannelBean>

    /**
     * Variant of loadChannels that returns the response body as a String inside a Call instead of
     * suspending.
     */
    @GET("channels")
    fun loadChannelsTEST(
        @Query("read-only") readOnly: Boolean = true, @Query("unpublished") excludeItems: Boolean = true
    ): Call<String>

    @GET("/api/v4/channels/{channel_id}")
    suspend fun loadStories(
        @Path("channel_id") channelId: Long,
        @Query("excludeItems") excludeItems: Boolean = false,
        @Query("excludePinned") excludePinned: Boolean = false,
        @Query("onlyIncludedInMixTab") onlyIncludedInMixTab: Boolean = false,
        @Query("includeComments") includeComments: Boolean? = true
    ): List<StoryBean>

    /**
     * Same channel path as loadStories. It differs only in sending onlyIncludedInMixTab2, which
     * defaults to true.
     */
    @GET("/api/v4/channels/{channel_id}")
    suspend fun loadStories2(
        @Path("channel_id") channelId: Long,
        @Query("excludeItems") excludeItems: Boolean = false,
        @Query("excludePinned") excludePinned: Boolean = false,
        @Query("onlyIncludedInMixTab2") onlyIncludedInMixTab2: Boolean = true,
        @Query("includeComments") includeComments: Boolean? = true
    ): List<StoryBean>

    /**
     * The flag goes as a form field, not a query parameter, and the call returns no body.
     */
    @POST("/api/v3/channels/{channel_id}/notification-preference")
    @FormUrlEncoded
    suspend fun updateNotificationPreferences(
        @Path("channel_id") channelId: Long, @Field("allowToReceiveChannelNotification") enabled: Boolean
    )

    // region posting
    @FormUrlEncoded
    @POST("stories/{story_id}/items/{item_id}/comments/{comment_id}/reactions")
    suspend fun postReactionOnComment(
        @Path("story_id") storyId: Long,
        @Path("item_id") itemId: Long,
        @Path("comment_id") commentId: Long,
        @Field("reaction") reaction: String
    ): CommentReactionResult

    /**
     * Retrofit turns the PostReactionBean into the form value through its string conversion, which
     * falls back to toString() when no converter handles the type.
     */
    @FormUrlEncoded
    @POST("stories/{storyId}/items/{postId}/reaction")
    suspend fun postReaction(
        @Path("storyId") storyId: Long, @Path("postId") postId: Long, @Field("reaction") reaction: PostReactionBean
    ): ReactionResponceBean
    // endregion

    // region items
    @GET("stories/{story_id}/items/{item_id}/content")
    suspend fun richPostContent(
        @Path("story_id") storyId: Long, @Path("item_id") itemId: Long
    ): RichTextPostContent

    /**
     * Issues the same request as richPostContent.
     */
    @GET("stories/{story_id}/items/{item_id}/content")
    suspend fun richPostAttachmentContent(
        @Path("story_id") storyId: Long, @Path("item_id") itemId: Long
    ): RichTextPostContent
    // endregion


    // region translate
    @POST("translate")
    suspend fun translate(
        @Body request: TranslateRequest
    ): TranslateResponse
    // endregion

}
