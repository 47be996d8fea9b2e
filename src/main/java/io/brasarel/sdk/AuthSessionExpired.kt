/*
 * Deprecated auth error for an expired user token, with no cause.
 */
package io.brasarel.sdk

@Deprecated("")
class AuthSessionExpired : AuthError(
    message = "User token expired",
    description = R.string.brasarel_error_session_expired,
    origin = null
)
