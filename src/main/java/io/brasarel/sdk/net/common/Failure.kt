/*
 * Wraps a failed request as a Response with no data that carries a Throwable. The two create
 * factories turn an error HTTP response, from Retrofit or from OkHttp, into a Failure. When the
 * error body parses as JSON with both "message" and "code", they build a BrasarelHttpError from
 * the status code and those two fields. Otherwise, or when parsing throws, they fall back to an
 * HttpError built from the status code and status message.
 */
package io.brasarel.sdk.net.common

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.brasarel.sdk.net.common.exeptions.HttpError
import io.brasarel.sdk.net.common.exeptions.BrasarelHttpError

class Failure<T>(val t: Throwable) : Response<T>(null) {
    companion object {
        fun <T> create(response: retrofit2.Response<T?>): Failure<T> {
            try {
                val gson = Gson()
                val body = response.errorBody()
                // The body is read as a string once. A null or empty body makes fromJson yield
                // null, so has throws, and the catch below sends control to the HttpError
                // fallback.
                val json = gson.fromJson(body?.string(), JsonObject::class.java)
                if (json.has("message") && json.has("code")) {
                    val error = BrasarelHttpError(
                        response.code(),
                        json.get("message").asString,
                        json.get("code").asString
                    )
                    return Failure(error)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val error =
                HttpError(
                    response.code(),
                    response.message()
                )

            return Failure(error)
        }

        /**
         * Works the same way as the Retrofit overload, but reads the error payload from the OkHttp
         * response body.
         */
        fun <T> create(response: okhttp3.Response): Failure<T> {
            try {
                val gson = Gson()
                val body = response.body
                val json = gson.fromJson(body?.string(), JsonObject::class.java)
                if (json.has("message") && json.has("code")) {
                    val error = BrasarelHttpError(
                        response.code,
                        json.get("message").asString,
                        json.get("code").asString
                    )
                    return Failure(error)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val error =
                HttpError(
                    response.code,
                    response.message
                )

            return Failure(error)
        }

        /**
         * Wraps any throwable, such as an I/O error, without touching HTTP details.
         */
        fun <T> of(t: Throwable): Failure<T> {
            return Failure(t)
        }
    }
}
