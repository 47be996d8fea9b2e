/*
 * Uploads the image behind a content Uri as a multipart form request and returns the id from the
 * service's response.
 */
package io.brasarel.sdk.v2.data.repository.media

import android.content.Context
import android.net.Uri
import io.brasarel.sdk.v2.data.api.MediaService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class MediaApi(
    private val api: MediaService,
    private val context: Context,
) {

    suspend fun uploadImage(uri: Uri): Long {
        val stream = context.contentResolver.openInputStream(uri)
        // The whole stream is read into memory and closed; if the resolver yields no stream, -1 is
        // returned and no request is sent.
        val fileBytes = stream?.use { it.readBytes() } ?: return -1
        val requestFile = fileBytes.toRequestBody(
            "image/*".toMediaType()
        )
        // Every upload uses form field "file" and filename "image.jpg", whatever the actual image
        // format.
        val body = MultipartBody.Builder()
            .addFormDataPart("file", "image.jpg", requestFile)
            .setType("multipart/form-data".toMediaTypeOrNull()!!)
            .build()
        return api.uploadImage(body).id
    }
}
