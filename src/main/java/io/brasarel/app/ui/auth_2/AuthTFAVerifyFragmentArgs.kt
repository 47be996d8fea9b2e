/*
 * Holds the email, password and optional deeplink for the verify screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "email", "password" and "deeplink". Both
 * readers follow the same rules: a missing deeplink becomes null, and a missing or null email or
 * password throws IllegalArgumentException. The writers always store all three keys, so writing an
 * instance and reading it back gives an equal object.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthTFAVerifyFragmentArgs(
  val email: String,
  val password: String,
  val deeplink: String? = null
) : NavArgs {
  /**
   * A null deeplink is still written, and fromBundle reads it back as null, the same as an absent
   * key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deeplink", this.deeplink)
    result.putString("email", this.email)
    result.putString("password", this.password)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deeplink", this.deeplink)
    result.set("email", this.email)
    result.set("password", this.password)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthTFAVerifyFragmentArgs {
      // Set before any read so values in the bundle unparcel with this app's class loader.
      bundle.classLoader = AuthTFAVerifyFragmentArgs::class.java.classLoader
      val __deeplink : String?
      if (bundle.containsKey("deeplink")) {
        __deeplink = bundle.getString("deeplink")
      } else {
        __deeplink = null
      }
      // Nullable so the getString result can be checked; because the else branch throws, the value
      // reaching the constructor is a smart-cast String.
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // Example: a bundle that maps "email" to null fails here instead of putting null into a
        // non-null field.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      return AuthTFAVerifyFragmentArgs(__email, __password, __deeplink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthTFAVerifyFragmentArgs {
      val __deeplink : String?
      if (savedStateHandle.contains("deeplink")) {
        __deeplink = savedStateHandle["deeplink"]
      } else {
        __deeplink = null
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (savedStateHandle.contains("password")) {
        __password = savedStateHandle["password"]
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      return AuthTFAVerifyFragmentArgs(__email, __password, __deeplink)
    }
  }
}
