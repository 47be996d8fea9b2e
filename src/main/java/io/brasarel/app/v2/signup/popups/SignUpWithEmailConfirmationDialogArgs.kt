/*
 * Moves the two strings this dialog needs through a navigation Bundle. toBundle writes them under
 * fixed keys and fromBundle reads them back. A key that is absent or holds null fails with
 * IllegalArgumentException.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of this screen: "userName" and "userEmail", both required strings. */
public data class SignUpWithEmailConfirmationDialogArgs(
  public val userName: String,
  public val userEmail: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userName", this.userName)
    result.putString("userEmail", this.userEmail)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SignUpWithEmailConfirmationDialogArgs {
      // The bundle gets this class's class loader before any value is read from it.
      bundle.classLoader = SignUpWithEmailConfirmationDialogArgs::class.java.classLoader
      return SignUpWithEmailConfirmationDialogArgs(bundle.requireString("userName"), bundle.requireString("userEmail"))
    }

    /**
     * Tells a missing key apart from a key stored with null, and gives each case its own message.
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
