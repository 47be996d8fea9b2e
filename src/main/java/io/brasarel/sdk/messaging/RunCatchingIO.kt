/*
 * Runs block on Dispatchers.IO and returns its value or thrown exception as a Result.
 */
package io.brasarel.sdk.messaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun <T> runCatchingIO(crossinline block: suspend () -> T): Result<T> {
    return withContext(Dispatchers.IO) { runCatching { block() } }
}
