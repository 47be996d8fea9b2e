/*
 * Carries the email and password for the recovery dialog in and out of a Bundle. toBundle and
 * fromBundle use the same keys, "email" and "password", so a key rename must change both.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of this screen: "email" and "password", both required strings. */
public data class TwoFARecoveryDialogArgs(
  public val email: String,
  public val password: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("password", this.password)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TwoFARecoveryDialogArgs {
      bundle.classLoader = TwoFARecoveryDialogArgs::class.java.classLoader
      // Email is read first, so when both keys are missing the error names email.
      return TwoFARecoveryDialogArgs(bundle.requireString("email"), bundle.requireString("password"))
    }

    /**
     * containsKey is checked first because getString returns null both for an absent key and for a
     * stored null.
     */
    private fun Bundle.requireString(key: String): String {
      if (!containsKey(key)) {
        throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
      }
      return getString(key)
          ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
    }
  }
}
