/*
 * Converts the settings screen's one boolean navigation argument, stored under the key
 * "logout_enabled", to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle
 * write the value, and the companion's fromBundle and fromSavedStateHandle read it back, using
 * true whenever the key is absent.
 */
package io.brasarel.app.ui.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
    val logoutEnabled: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("logout_enabled", this.logoutEnabled)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("logout_enabled", this.logoutEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
            val __logoutEnabled : Boolean
            // A missing key gives true, the same as the constructor default, so arguments read
            // from an empty Bundle still have logout enabled.
            if (bundle.containsKey("logout_enabled")) {
                __logoutEnabled = bundle.getBoolean("logout_enabled")
            } else {
                __logoutEnabled = true
            }
            return SettingsFragmentArgs(__logoutEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SettingsFragmentArgs {
            val __logoutEnabled : Boolean?
            if (savedStateHandle.contains("logout_enabled")) {
                __logoutEnabled = savedStateHandle["logout_enabled"]
                // A SavedStateHandle can hold the key with a null value; that case throws instead
                // of falling back to the default the way an absent key does.
                if (__logoutEnabled == null) {
                    throw IllegalArgumentException("Argument \"logout_enabled\" of type boolean does not support null values")
                }
            } else {
                __logoutEnabled = true
            }
            return SettingsFragmentArgs(__logoutEnabled)
        }
    }
}
