/*
 * Gives the sign-up options dialog two navigation actions, and each one returns the matching
 * NavSignInPopupDirections action unchanged.
 */
package io.brasarel.app.v2.signup.popups

import androidx.navigation.NavDirections
import io.brasarel.app.NavSignInPopupDirections

public class SignUpOptionsDialogDirections private constructor() {
  public companion object {
    public fun openRegistration(): NavDirections =
        NavSignInPopupDirections.openRegistration()

    public fun openSignInWithEmail(): NavDirections =
        NavSignInPopupDirections.openSignInWithEmail()
  }
}
