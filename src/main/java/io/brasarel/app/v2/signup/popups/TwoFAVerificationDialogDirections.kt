/*
 * Supplies the navigation actions for this dialog. One factory wraps an email and password in a
 * private NavDirections under the action navigatePasscodeToRecovery. The other two factories hand
 * back what NavSignInPopupDirections returns for registration and sign-in with email.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.NavSignInPopupDirections
import io.brasarel.app.R

public class TwoFAVerificationDialogDirections private constructor() {
  private data class NavigatePasscodeToRecovery(
    public val email: String,
    public val password: String
  ) : NavDirections {
    public override val actionId: Int = R.id.navigatePasscodeToRecovery

    /**
     * A new Bundle is built on every read. The keys "email" and "password" must match the argument
     * names that the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
      }
  }

  public companion object {
    public fun navigatePasscodeToRecovery(email: String, password: String): NavDirections =
        NavigatePasscodeToRecovery(email, password)

    public fun openRegistration(): NavDirections = NavSignInPopupDirections.openRegistration()

    public fun openSignInWithEmail(): NavDirections =
        NavSignInPopupDirections.openSignInWithEmail()
  }
}
