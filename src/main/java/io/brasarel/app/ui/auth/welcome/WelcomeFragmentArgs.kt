/*
 * Turns a nullable deeplink into navigation arguments and back, via a Bundle or a SavedStateHandle
 * keyed "deeplink"; each writer stores the key even when the value is null, and each reader throws
 * IllegalArgumentException when the key is absent.
 */
package io.brasarel.app.ui.auth.welcome

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WelcomeFragmentArgs(
  val deeplink: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deeplink", this.deeplink)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deeplink", this.deeplink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
      // Assigns this class's loader to the Bundle ahead of getString so its contents unparcel with
      // app classes.
      bundle.classLoader = WelcomeFragmentArgs::class.java.classLoader
      val __deeplink : String?
      if (bundle.containsKey("deeplink")) {
        __deeplink = bundle.getString("deeplink")
      } else {
        throw IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue")
      }
      return WelcomeFragmentArgs(__deeplink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WelcomeFragmentArgs {
      val __deeplink : String?
      if (savedStateHandle.contains("deeplink")) {
        // Reads whatever is stored under the key, so a stored null becomes deeplink = null rather
        // than an error.
        __deeplink = savedStateHandle["deeplink"]
      } else {
        throw IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue")
      }
      return WelcomeFragmentArgs(__deeplink)
    }
  }
}
