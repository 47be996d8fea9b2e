/*
 * Deprecated auth error for unknown user credentials, with no cause attached.
 */
package io.brasarel.sdk

@Deprecated("")
class AuthUnknownUserError : AuthError(
    message = "Unknown user credentials",
    description = R.string.brasarel_error_wrong_user_credentials,
    origin = null
)
