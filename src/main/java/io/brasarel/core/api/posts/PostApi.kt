/*
 * Declares Retrofit suspend calls for parsing links and for creating, uploading, updating and
 * deleting story items. Form bodies are built as a RequestBody, for example with buildPostRequest,
 * while overloads taking a Jackson ObjectNode send the body through the Retrofit converter
 * instead. Every create and upload call returns an IdResult with the new item's id, and update and
 * delete return nothing.
 */
package io.brasarel.core.api.posts

import com.fasterxml.jackson.databind.node.ObjectNode

import io.brasarel.core.api.common.IdResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PostApi {
    /**
     * With no leading slash, this path resolves against the base URL's path, while the paths
     * starting with "/" replace that path.
     */
    @POST("extension/parse")
    @FormUrlEncoded
    suspend fun parseLink(@Field("url") url: String): UrlParseResult

    @POST("/api/v3/extension/story/{storyId}")
    suspend fun createPost(@Path("storyId") storyId: Long, @Body body: RequestBody): IdResult

    /**
     * Same endpoint as the RequestBody overload; Kotlin picks the overload by the body's static
     * type.
     */
    @POST("/api/v3/extension/story/{storyId}")
    suspend fun createPost(@Path("storyId") storyId: Long, @Body map: ObjectNode): IdResult

    @POST("/api/v3/extension/story/{storyId}/pdf")
    suspend fun createPdfPost(@Path("storyId") storyId: Long, @Body body: RequestBody): IdResult

    @POST("/api/v3/extension/story/{storyId}/image")
    suspend fun createImagePost(@Path("storyId") storyId: Long, @Body body: RequestBody): IdResult

    @POST("/api/v3/extension/story/{storyId}/video")
    suspend fun createVideoPost(@Path("storyId") storyId: Long, @Body body: RequestBody): IdResult

    @POST("/api/v3/extension/story/{storyId}/audio")
    suspend fun createAudioPost(@Path("storyId") storyId: Long, @Body body: RequestBody): IdResult

    /**
     * These uploads take no story id and only return the new id.
     */
    @POST("/api/v3/extension/audio")
    suspend fun uploadAudio(@Body body: RequestBody): IdResult

    @POST("/api/v3/extension/video")
    suspend fun uploadVideo(@Body body: RequestBody): IdResult

    @POST("/api/v3/extension/image")
    suspend fun uploadImage(@Body body: RequestBody): IdResult

    @POST("/api/v3/extension/pdf")
    suspend fun uploadPdf(@Body body: RequestBody): IdResult

    /**
     * The postId parameter fills the {itemId} path segment.
     */
    @PUT("/api/v3/extension/story/{storyId}/items/{itemId}")
    suspend fun updatePost(@Path("storyId") storyId: Long, @Path("itemId") postId: Long, @Body body: RequestBody)

    @PUT("/api/v3/extension/story/{storyId}/items/{itemId}")
    suspend fun updatePost(@Path("storyId") storyId: Long, @Path("itemId") postId: Long, @Body map: ObjectNode)

    @DELETE("/api/v3/extension/story/{storyId}/items/{itemId}")
    suspend fun deletePost(@Path("storyId") storyId: Long, @Path("itemId") postId: Long)
}
