/*
 * Uploads an image or video RequestBody to the slashless extension paths under the base URL and
 * reads back the numeric id from the JSON response.
 */
package io.brasarel.sdk.data.api

import com.fasterxml.jackson.annotation.JsonProperty

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface FilesApi {

    @POST("extension/image")
    suspend fun uploadImage(@Body body: RequestBody): FileUploadResult

    @POST("extension/video")
    suspend fun uploadVideo(@Body body: RequestBody): FileUploadResult

    data class FileUploadResult(
        @JsonProperty("id")
        val id: Long,
    )

}
