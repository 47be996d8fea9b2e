/*
 * Declares a Retrofit call that fetches a chat's items, passing the wanted ids as one query
 * string.
 */
package io.brasarel.sdk.v2.network.apis

import io.brasarel.sdk.v2.models.IPost
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AttachmentApi {

    @GET("/api/v3/chats/{chatId}/items")
    suspend fun getAttachmentsByIds(@Path("chatId") chatId: Long, @Query("ids") ids: String): List<IPost>
}
