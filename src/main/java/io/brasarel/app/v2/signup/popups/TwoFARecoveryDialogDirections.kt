/*
 * Exposes the sign-in popup graph's registration and email sign-in actions under this dialog's
 * name, delegating each to NavSignInPopupDirections.
 */
package io.brasarel.app.v2.signup.popups

import androidx.navigation.NavDirections

import io.brasarel.app.NavSignInPopupDirections

class TwoFARecoveryDialogDirections private constructor() {
  companion object {
    fun openRegistration(): NavDirections = NavSignInPopupDirections.openRegistration()

    fun openSignInWithEmail(): NavDirections = NavSignInPopupDirections.openSignInWithEmail()
  }
}
