/*
 * Declares the Retrofit endpoints for the channel news feed, per-user and per-tag story card
 * feeds, organisation tags, promoted chats and story item deletion. Retrofit fills each
 * {placeholder} from the @Path argument and appends @Query values, leaving out any that are null.
 * Every method is suspend, so callers need a coroutine, and non-2xx replies surface as exceptions.
 */
package io.brasarel.sdk.data.api.posts

import io.brasarel.sdk.v2.data.api.content.beansV2.PagedResponse
import io.brasarel.sdk.data.api.beans.posts.common.Tag
import io.brasarel.sdk.data.api.posts.beans.ComposedResponse
import io.brasarel.sdk.data.api.posts.beans.PromotedChatsResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PostsApi {
    /**
     * A leading slash makes each path resolve from the base URL's host root. offset and limit
     * default to null and are omitted, while includeComments is sent as true unless the caller
     * passes null.
     */
    @GET("/api/v3/channels/{channel_id}/news-feed/composed")
    suspend fun loadComposedFeed(
        @Path("channel_id") channelId: Long,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("includeComments") includeComments: Boolean? = true
    ): ComposedResponse

    /**
     * Unlike the other feeds, limit 15 and offset 0 are always sent, and each filter flag is a
     * separate query left out while null.
     */
    @GET("/api/v3/channels/{channel_id}/users/{user_id}/stories-cards-feed")
    suspend fun loadUserPosts(
        @Path("channel_id") channelId: Long,
        @Path("user_id") userId: Long,
        @Query("limit") limit: Int = 15,
        @Query("offset") offset: Int = 0,
        @Query("filterFrom") from: String? = null,
        @Query("filterTo") to: String? = null,
        @Query("filterOnlyUnpublished") filterOnlyUnpublished: Boolean? = null,
        @Query("filterOnlyPublished") filterOnlyPublished: Boolean? = null,
        @Query("filterOnlyScheduled") filterOnlyScheduled: Boolean? = null,
        @Query("filterByCardType") filterByCardType: String? = null
    ): ComposedResponse

    @GET("/api/v3/organisation-tags/")
    suspend fun getTags(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("query") query: String? = null
    ): PagedResponse<Tag>

    @GET("/api/v3/channels/{channel_id}/organisation-tags/{tag_id}/stories-cards-feed")
    suspend fun getTagsFeed(
        @Path("channel_id") channelId: Long,
        @Path("tag_id") tagId: Long,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("includeComments") includeComments: Boolean? = true
    ): ComposedResponse

    /**
     * Get promoted chats
     */
    @GET("/api/v4/channels/{channel_id}/chats/promotions")
    suspend fun getPromotedChats(@Path("channel_id") channelId: Long): PromotedChatsResponse

    /**
     * postId fills the {itemId} segment; with no return value, a failure shows up only as a thrown
     * exception.
     */
    @DELETE("/api/v3/extension/story/{storyId}/items/{itemId}")
    @Deprecated("")
    suspend fun deletePost(
        @Path("storyId") storyId: Long,
        @Path("itemId") postId: Long
    )
}
