/*
 * Outcome holder: success with data, loading with nothing, or failure with an error.
 */
package io.brasarel.app.common

sealed class Result<T>(
    protected val data: T? = null,
    protected val error: Throwable? = null,
) {

    class Success<T>(data: T) : Result<T>(data = data) {
        fun data() = data!!
    }

    class Loading<T> : Result<T>()
    class Failure<T>(error: Throwable) : Result<T>(error = error) {
        fun error() = error
    }
}
