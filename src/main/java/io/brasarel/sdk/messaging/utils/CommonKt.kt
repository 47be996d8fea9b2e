package io.brasarel.sdk.messaging.utils

import io.brasarel.sdk.AuthSessionExpired
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.asError
import kotlinx.coroutines.Deferred
import retrofit2.HttpException

/**
 * Any Exception from await becomes a Failure instead of being thrown to the caller.
 */
suspend fun <T> Deferred<T>.safeAwait(): ApiResponse<T> = try {
  ApiResponse.success(await())
} catch (e: HttpException) {
  // An expired session is reported to Brasarel, and the failure is still returned.
  if (e.asError() is AuthSessionExpired) {
    Brasarel.onSessionExpired()
  }
  ApiResponse.failure(e)
} catch (e: Exception) {
  ApiResponse.failure(e)
}
