package io.brasarel.sdk.net.common

/** The result of a call: Success with its data, or Failure with its throwable. */
sealed class Response<T>(open val data: T?)
