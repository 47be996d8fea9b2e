package io.brasarel.sdk.data.api

import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.v2.data.api.content.beansV2.PagedResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Full-text search of a channel's posts (Jackson). The tree names no path for it; this one follows
 * the channel-scoped /api/v3 feeds of PostsApi.
 */
interface PostSearchApi {
    @GET("/api/v3/channels/{channel_id}/search")
    suspend fun search(
        @Path("channel_id") channelId: Long,
        @Query("query") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): PagedResponse<PostBean>
}
