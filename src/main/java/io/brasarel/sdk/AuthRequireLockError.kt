/*
 * Deprecated auth error for a user who requires device lock protection.
 */
package io.brasarel.sdk

@Deprecated("")
class AuthRequireLockError : AuthError(
    message = "User require lock protection on device",
    description = R.string.brasarel_error_required_device_lock,
    origin = null
)
