/*
 * Carries the main screen's one navigation argument, the tab name, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "tab". When the key is absent, both readers fall back
 * to "feed"; when it is present but holds null, they throw IllegalArgumentException, so a built
 * instance never holds a null tab.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
  val tab: String = "feed"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tab", this.tab)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tab", this.tab)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      // Setting the class loader lets the bundle unparcel its values with this module's classes.
      bundle.classLoader = MainFragmentArgs::class.java.classLoader
      val tab : String?
      if (bundle.containsKey("tab")) {
        tab = bundle.getString("tab")
        if (tab == null) {
          throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
        }
      } else {
        tab = "feed"
      }
      return MainFragmentArgs(tab)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
      val tab : String?
      if (savedStateHandle.contains("tab")) {
        tab = savedStateHandle["tab"]
        if (tab == null) {
          throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value")
        }
      } else {
        tab = "feed"
      }
      return MainFragmentArgs(tab)
    }
  }
}
