/*
 * Auth error asking for the 2fa "otp" code, with an empty description and no cause.
 */
package io.brasarel.sdk

class AuthPassodeRequired : AuthError(
    message = "Your account is using 2fa, please provide the \"otp\" code",
    description = R.string.cd_empty,
    origin = null
)
