/*
 * Declares a Retrofit call that posts a raw image body to the extension/image endpoint and reads
 * back the stored image's id, width and height.
 */
package io.brasarel.sdk.v2.data.api

import com.google.gson.annotations.SerializedName

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface MediaService {

    @POST("extension/image")
    suspend fun uploadImage(@Body file: RequestBody): ImageUploadResult

    data class ImageUploadResult(
        @SerializedName("id")
        var id: Long,
        @SerializedName("width")
        var width: Int,
        @SerializedName("height")
        var height: Int
    )

}
