/*
 * Events the auth screens react to: validating or setting up two-factor login, each with an
 * optional deeplink, or launching an OIDC sign-in intent.
 */
package io.brasarel.app.ui.auth_2

import android.content.Intent
import io.brasarel.app.ui.auth.TwoFAData

sealed class AuthEvent {
  data class ValidateTFA(
    val email: String,
    val pass: String,
    val deeplink: String?
  ) : AuthEvent()

  data class SetupTFA(
    val data: TwoFAData,
    val deeplink: String?
  ) : AuthEvent()

  data class LaunchOIDC(val intent: Intent) : AuthEvent()
}
