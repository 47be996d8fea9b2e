/*
 * Builds the navigation actions that the sign-in-with-email dialog can follow. Two of these
 * actions are private data classes. Each one pairs an action id with a Bundle that is rebuilt
 * every time arguments is read. The companion factories are the only way to get instances of these
 * classes. openRegistration and openSignInWithEmail pass the shared NavSignInPopupDirections
 * actions through unchanged.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.brasarel.app.R
import io.brasarel.app.NavSignInPopupDirections
import io.brasarel.app.ui.auth.TwoFAData
import java.io.Serializable

public class SignInWithEmailDialogDirections private constructor() {
  private data class NavigateLoginToAuth(
    public val `data`: TwoFAData,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigateLoginToAuth

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Parcelable check runs first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither throws only when arguments is read, not when
        // the action is built.
        if (Parcelable::class.java.isAssignableFrom(TwoFAData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFAData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(TwoFAData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NavigateLoginToPasscode(
    public val email: String,
    public val password: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigateLoginToPasscode

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both strings go into the Bundle as they are, under the keys "email" and "password".
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
      }
  }

  public companion object {
    public fun openRegistration(): NavDirections =
        NavSignInPopupDirections.openRegistration()

    public fun openSignInWithEmail(): NavDirections =
        NavSignInPopupDirections.openSignInWithEmail()

    public fun navigateLoginToAuth(`data`: TwoFAData): NavDirections = NavigateLoginToAuth(data)

    public fun navigateLoginToPasscode(email: String, password: String): NavDirections =
        NavigateLoginToPasscode(email, password)
  }
}
