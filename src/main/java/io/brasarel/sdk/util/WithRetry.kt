/*
 * Runs block and retries after any Exception, making at most times extra attempts before
 * rethrowing the last exception.
 */
package io.brasarel.sdk.util

suspend fun <T> withRetry(times: Int = 0, block: suspend () -> T): T =
        try {
            block()
        } catch (e: Exception) {
            if (times == 0) throw e
            withRetry(times - 1, block)
        }
