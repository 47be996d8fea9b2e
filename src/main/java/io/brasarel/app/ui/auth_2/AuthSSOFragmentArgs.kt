/*
 * Carries the optional deeplink argument for the SSO auth screen between the navigation Bundle
 * form and the SavedStateHandle form, always under the key "deeplink". The writers store the value
 * as is, even when it is null. The companion readers restore it, so a value written by one form
 * reads back unchanged.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthSSOFragmentArgs(
  val deeplink: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val __outResult = Bundle()
    __outResult.putString("deeplink", this.deeplink)
    return __outResult
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __outResult = SavedStateHandle()
    __outResult["deeplink"] = this.deeplink
    return __outResult
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthSSOFragmentArgs {
      // The class loader is set on the bundle before reading from it, so the bundle unpacks its
      // contents with this class's loader.
      bundle.setClassLoader(AuthSSOFragmentArgs::class.java.classLoader)
      val __deeplink : String?
      if (bundle.containsKey("deeplink")) {
        __deeplink = bundle.getString("deeplink")
      } else {
        __deeplink = null
      }
      return AuthSSOFragmentArgs(__deeplink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthSSOFragmentArgs {
      val __deeplink : String?
      if (savedStateHandle.contains("deeplink")) {
        // The stored value is read back as a nullable String, so a stored null passes straight
        // through.
        __deeplink = savedStateHandle["deeplink"]
      } else {
        __deeplink = null
      }
      return AuthSSOFragmentArgs(__deeplink)
    }
  }
}
