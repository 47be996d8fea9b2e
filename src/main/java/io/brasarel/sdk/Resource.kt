/*
 * Models an asynchronous result as loading, success with data, or failure with a Throwable. The
 * companion factories let callers state the type parameter explicitly.
 */
package io.brasarel.sdk

sealed class Resource<T> {

    /**
     * Loading is not a data class, so two instances compare by identity.
     */
    class Loading<T> : Resource<T>()

    data class Success<T>(
        val data: T
    ) : Resource<T>()

    data class Failure<T>(
        val reason: Throwable
    ) : Resource<T>()

    companion object {
        fun <T> loading() = Loading<T>()
        fun <T> success(data: T) = Success(data)
        fun <T> failure(reason: Throwable) = Failure<T>(reason)
    }
}
