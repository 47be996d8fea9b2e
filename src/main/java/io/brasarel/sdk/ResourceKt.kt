/*
 * Extract the payload from result wrappers, giving it only on success and null for every other
 * state.
 */
@file:JvmName("ResourceKt")

package io.brasarel.sdk

fun <T: Any> Resource<T>.getOrNull(): T? {
  return when(this) {
    is Resource.Success -> data
    is Resource.Failure -> null
    is Resource.Loading -> null
  }
}

fun <T: Any, E: Throwable> DataResponse<T, E>.getSuccessOrNull(): T? {
  return (this as? DataResponse.Success<T,E>)?.data
}
