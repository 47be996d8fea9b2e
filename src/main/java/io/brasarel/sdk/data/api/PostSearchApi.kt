package io.brasarel.sdk.data.api

import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.v2.data.api.content.beansV2.PagedResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Full-text search of a channel's posts (Jackson): GET search/items, with the channel as the
 * channelId query parameter, as the stand-in server serves it.
 */
interface PostSearchApi {
    @GET("/api/v3/search/items")
    suspend fun search(
        @Query("channelId") channelId: Long,
        @Query("query") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): PagedResponse<PostBean>
}
