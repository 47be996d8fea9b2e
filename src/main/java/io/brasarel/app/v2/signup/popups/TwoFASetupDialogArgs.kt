/*
 * Moves one TwoFAData value through a navigation Bundle as a Parcelable under "data". toBundle
 * stores it. fromBundle restores it, or throws IllegalArgumentException if the key is missing or
 * its value is null.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.brasarel.app.ui.auth.TwoFAData

/** Navigation arguments of the 2FA setup screen: the required "data" put by navigateLoginToAuth. */
public data class TwoFASetupDialogArgs(
  public val `data`: TwoFAData,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // putParcelable takes a Parcelable, so TwoFAData must implement it for this cast to succeed.
    result.putParcelable("data", this.data as Parcelable)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): TwoFASetupDialogArgs {
      bundle.classLoader = TwoFASetupDialogArgs::class.java.classLoader
      if (!bundle.containsKey("data")) {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      // The class loader set above lets getParcelable rebuild TwoFAData. This overload is the
      // deprecated one, hence the suppression on fromBundle.
      val __data = bundle.getParcelable<TwoFAData>("data")
          ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
      return TwoFASetupDialogArgs(__data)
    }
  }
}
