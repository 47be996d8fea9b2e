/*
 * Deprecated error with a fixed server-unavailable message and string resource.
 */
package io.brasarel.sdk

@Deprecated("")
class ServerError : CoreError(
  text = "Server is unavailable",
  resString = R.string.error_server_error
)
