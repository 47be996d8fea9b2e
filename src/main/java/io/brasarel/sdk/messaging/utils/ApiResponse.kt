/*
 * Wraps a call result as either a Success holding a value or a Failure holding a Throwable, so
 * callers branch on the subtype.
 */
package io.brasarel.sdk.messaging.utils

/**
 * Standard API Response
 */
sealed class ApiResponse<T>(protected val data: T? = null, protected val error: Throwable? = null) {

    /**
     * The base keeps both slots protected, so a caller reads the value only after narrowing to
     * Success.
     */
    class Success<T>(data: T) : ApiResponse<T>(data = data) {
        fun data(): T {
            return data!!
        }
    }

    class Failure<T>(error: Throwable) : ApiResponse<T>(error = error) {
        fun error(): Throwable {
            return error!!
        }
    }

    companion object {

        fun <T> success(data: T): Success<T> = Success(data)

        fun <T> failure(error: Throwable): Failure<T> = Failure(error)
    }
}
