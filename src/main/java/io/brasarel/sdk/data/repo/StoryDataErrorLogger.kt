/*
 * Error handler that only prints the throwable's stack trace.
 */
package io.brasarel.sdk.data.repo

private object StoryDataErrorLogger : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    error.printStackTrace()
  }
}
