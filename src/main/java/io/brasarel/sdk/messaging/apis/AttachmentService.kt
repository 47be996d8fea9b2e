/*
 * Declares the Retrofit endpoint for parsing link data, along with attachment limits.
 */
package io.brasarel.sdk.messaging.apis

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AttachmentService {

    companion object {
        /**
         * 100 × 1024 × 1024 = 104,857,600 bytes.
         */
        const val fileSizeLimit = (100 * 1024 * 1024).toLong()

        /**
         * Built on first access and then reused.
         */
        internal val fileMimeRegex by lazy { createFileMimeRegex() }
    }

    /**
     * get link data
     */
    @FormUrlEncoded
    @POST("extension/parse")
    fun parseLinkForMessage(
        @Field("url") url: String
    ): Deferred<JsonObject>
}
