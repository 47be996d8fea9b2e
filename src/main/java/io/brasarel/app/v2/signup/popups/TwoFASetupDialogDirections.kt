package io.brasarel.app.v2.signup.popups

import androidx.navigation.NavDirections
import io.brasarel.app.NavSignInPopupDirections

/** Navigation actions out of the 2FA setup screen: only the sign-in popup graph's global actions. */
public class TwoFASetupDialogDirections private constructor() {
  public companion object {
    public fun openRegistration(): NavDirections = NavSignInPopupDirections.openRegistration()

    public fun openSignInWithEmail(): NavDirections =
        NavSignInPopupDirections.openSignInWithEmail()
  }
}
