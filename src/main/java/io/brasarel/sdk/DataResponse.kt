package io.brasarel.sdk

/**
 * The state of a data request: loading, data (from the local cache or the server) or a failure
 * with its reason.
 */
sealed class DataResponse<T, E : Throwable> {
    class Loading<T, E : Throwable> : DataResponse<T, E>()

    data class Success<T, E : Throwable>(val data: T, val fromLocal: Boolean) : DataResponse<T, E>()

    data class Failure<T, E : Throwable>(val reason: E) : DataResponse<T, E>()

    companion object {
        fun <T, E : Throwable> loading(): DataResponse<T, E> = Loading()
        fun <T, E : Throwable> success(data: T, fromLocal: Boolean = false): DataResponse<T, E> =
            Success(data, fromLocal)
        fun <T, E : Throwable> failure(reason: E): DataResponse<T, E> = Failure(reason)
    }
}
