/*
 * Auth error for an invalid passcode, with an empty description and no cause.
 */
package io.brasarel.sdk

class Auth2FAPasscodeInvalid : AuthError(
    message = "Passcode invalid",
    description = R.string.cd_empty,
    origin = null
)
