/*
 * Mirrors ApiResponse for endpoint results: Success carries an Output value and Failure a
 * Throwable. The factory methods return the concrete subtype, so data() or error() is reachable
 * without a cast.
 */
package io.brasarel.sdk.messaging.utils

/**
 * Endpoint Response
 */
sealed class EndpointResponse<Output>(
    protected val data: Output? = null,
    protected val error: Throwable? = null
) {
    class Success<Output>(data: Output) : EndpointResponse<Output>(data) {
        fun data(): Output {
            return data!!
        }
    }

    class Failure<Output>(error: Throwable) : EndpointResponse<Output>(null, error) {
        fun error(): Throwable {
            return error!!
        }
    }

    companion object {
        fun <Output> success(data: Output): Success<Output> = Success(data)

        fun <Output> failure(error: Throwable): Failure<Output> = Failure(error)
    }
}
