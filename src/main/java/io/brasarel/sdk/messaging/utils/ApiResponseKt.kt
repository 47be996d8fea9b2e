/*
 * Adds chainable operations on ApiResponse: two run a side effect for one outcome and return the
 * receiver unchanged, and two transform one outcome while passing the other through.
 */
package io.brasarel.sdk.messaging.utils

inline fun <T> ApiResponse<T>.doOnSuccess(
  block: (T) -> Unit
): ApiResponse<T> = apply {
  when (this) {
    is ApiResponse.Success -> {
      block(data())
    }
    else -> {

    }
  }
}

inline fun <T> ApiResponse<T>.doOnError(
  block: (Throwable) -> Unit
): ApiResponse<T> = apply {
  when (this) {
    is ApiResponse.Failure -> {
      block(error())
    }
    else -> {

    }
  }
}

fun <T, E> ApiResponse<T>.mapSuccess(mapper: (T) -> E): ApiResponse<E> = when (this) {
  is ApiResponse.Success -> {
    ApiResponse.success(mapper(data()))
  }
  is ApiResponse.Failure -> {
    // A Failure holds no T value, so the same instance is returned as ApiResponse<E> rather than
    // rebuilt.
    @Suppress("UNCHECKED_CAST")
    (this as ApiResponse<E>)
  }
}

fun <T> ApiResponse<T>.mapError(mapper: (Throwable) -> Throwable): ApiResponse<T> = when (this) {
  is ApiResponse.Success -> {
    ApiResponse.success(data())
  }
  is ApiResponse.Failure -> {
    ApiResponse.failure(mapper(error()))
  }
}
