/*
 * An error handler that prints the throwable's stack trace to standard error and swallows it.
 */
package io.brasarel.sdk.data.repo

internal object RefreshErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
