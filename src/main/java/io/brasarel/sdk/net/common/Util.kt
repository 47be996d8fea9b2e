/*
 * Helpers around Response: map transforms a Success's data and passes a Failure's throwable
 * through unchanged, and safeExecute runs an OkHttp call synchronously and turns every outcome
 * into a Response.
 */
package io.brasarel.sdk.net.common

import okhttp3.Call

fun <IN, OUT> Response<IN>.map(block: (IN) -> OUT): Response<OUT> {
    return when (this) {
        is Failure -> Failure(t)
        is Success -> Success(block(data))
    }
}

fun <T> Call.safeExecute(): Response<T> {
    try {
        val httpResponse = execute()
        @Suppress("UNCHECKED_CAST")
        return when {
            (httpResponse.isSuccessful && httpResponse.code != 204) -> Success(httpResponse.body!!) as Response<T>
            (httpResponse.isSuccessful && httpResponse.code == 204) -> Success(Unit) as Response<T>
            else -> Failure.create(httpResponse)
        }
    } catch (e: Exception) {
        return Failure(e)
    }
}
