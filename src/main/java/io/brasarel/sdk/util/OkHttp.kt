/*
 * Kotlin extensions for OkHttp. The addField and addFile overloads add a part only for a non-null
 * value and return the builder for chaining. await suspends on an enqueued call: it resumes with
 * the response for a 2xx status, throws HttpClientError for 4xx and HttpServerError for other
 * statuses, and cancels the call if the coroutine is cancelled. awaitJson builds on await to parse
 * the body as a JSON object.
 */
package io.brasarel.sdk.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

fun FormBody.Builder.addField(key: String, value: String?): FormBody.Builder {
    // add percent-encodes the value; a null value leaves the field out of the form.
    value?.let { this.add(key, it) }
    return this
}

fun FormBody.Builder.addField(key: String, value: Long?): FormBody.Builder {
    // The digits of a number need no encoding, so addEncoded adds the text as it is.
    value?.let { this.addEncoded(key, it.toString()) }
    return this
}

fun FormBody.Builder.addField(key: String, value: Boolean?): FormBody.Builder {
    value?.let { this.addEncoded(key, it.toString()) }
    return this
}

fun MultipartBody.Builder.addField(key: String, value: String?): MultipartBody.Builder {
    value?.let { this.addFormDataPart(key, it) }
    return this
}

fun MultipartBody.Builder.addField(key: String, value: Long?): MultipartBody.Builder {
    value?.let { this.addFormDataPart(key, it.toString()) }
    return this
}

fun MultipartBody.Builder.addField(key: String, value: Boolean?): MultipartBody.Builder {
    value?.let { this.addFormDataPart(key, it.toString()) }
    return this
}

fun MultipartBody.Builder.addFile(
    key: String,
    @Suppress("SameParameterValue")
    mimeType: String,
    value: File?
): MultipartBody.Builder {
    // The part's filename is the file's own name; a null file adds no part.
    value?.let {
        this.addFormDataPart(
            key, it.name,
            it.asRequestBody(mimeType.toMediaTypeOrNull())
        )
    }
    return this
}

suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    val callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // isSuccessful covers 200–299 only, so 3xx statuses also end up as HttpServerError.
            if (response.isSuccessful) {
                continuation.resume(response)
            } else {
                val code = response.code
                if (code in 400..499) {
                    // string() reads the whole error body into memory and closes it; a missing
                    // body becomes an empty string.
                    continuation.resumeWithException(
                        HttpClientError(code, response.body?.string().orEmpty())
                    )
                } else {
                    continuation.resumeWithException(
                        HttpServerError(code, response.body?.string().orEmpty())
                    )
                }
            }
        }
    }
    enqueue(callback)
    // Cancelling the coroutine cancels the HTTP call, and any exception from cancel is ignored.
    continuation.invokeOnCancellation {
        try {
            cancel()
        } catch (_: Exception) {
        }
    }
}

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun Call.awaitJson(): JsonObject {
    val gson = Gson()
    val response = await()
    // Reads the whole body as a string and parses it. A null body throws NullPointerException, and
    // a body that is not a JSON object makes Gson throw.
    return gson.fromJson(response.body!!.string(), JsonObject::class.java)
}
