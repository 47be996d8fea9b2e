/*
 * Retrofit declaration for a channel's notifications. Comments are included and offset is 0 unless
 * the caller overrides them, and published is sent as a query flag.
 */
package io.brasarel.sdk.data.api.notes

import io.brasarel.sdk.data.api.notes.notes.NotesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NotesAPI {
    @GET("channels/{channel_id}/notifications")
    suspend fun getNotes(
        @Path("channel_id") channelId: Long,
        @Query("published") published: Boolean,
        @Query("include_comments") includeComments: Boolean = true,
        @Query("offset") offset: Int? = 0,
    ): NotesResponse
}
