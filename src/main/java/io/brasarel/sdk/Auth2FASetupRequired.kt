/*
 * Auth error whose message says two-factor auth isn't configured; it has no cause.
 */
package io.brasarel.sdk

class Auth2FASetupRequired : AuthError(
    message = "Your two factor auth isn't configured",
    description = R.string.cd_empty,
    origin = null
)
