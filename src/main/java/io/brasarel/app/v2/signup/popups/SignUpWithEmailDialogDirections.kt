/*
 * Builds the navigation targets this sign-up screen can open: a password-confirmation action that
 * carries the entered name and email as Bundle arguments, plus sign-in and registration actions
 * delegated to NavSignInPopupDirections.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.R
import io.brasarel.app.NavSignInPopupDirections

class SignUpWithEmailDialogDirections private constructor() {
  private data class OpenPasswordConfirmation(
    val userName: String,
    val userEmail: String
  ) : NavDirections {
    override val actionId: Int = R.id.openPasswordConfirmation

    /**
     * A fresh Bundle is built on each read, and the receiving destination must use these exact
     * keys to read the values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userName", this@OpenPasswordConfirmation.userName)
        result.putString("userEmail", this@OpenPasswordConfirmation.userEmail)
        return result
      }
  }

  companion object {
    fun openPasswordConfirmation(userName: String, userEmail: String):
        NavDirections = OpenPasswordConfirmation(userName, userEmail)

    fun openRegistration(): NavDirections = NavSignInPopupDirections.openRegistration()

    fun openSignInWithEmail(): NavDirections = NavSignInPopupDirections.openSignInWithEmail()
  }
}
