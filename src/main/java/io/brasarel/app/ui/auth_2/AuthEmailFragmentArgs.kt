/*
 * Holds this screen's navigation arguments: one optional deeplink string. It is written to and
 * read back from a Bundle or a SavedStateHandle, always under the key "deeplink", so writers and
 * readers must agree on that key.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthEmailFragmentArgs(
    val deeplink: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun fromBundle(bundle: Bundle): AuthEmailFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(AuthEmailFragmentArgs::class.java.classLoader)
            // A missing key and a key stored with a null value both give a null deeplink, so the
            // two cases cannot be told apart afterwards.
            val __deeplink : String?
            if (bundle.containsKey("deeplink")) {
                __deeplink = bundle.getString("deeplink")
            } else {
                __deeplink = null
            }
            return AuthEmailFragmentArgs(__deeplink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthEmailFragmentArgs {
            // Mirrors fromBundle, so a round trip through either container returns an equal
            // instance.
            val __deeplink : String?
            if (savedStateHandle.contains("deeplink")) {
                __deeplink = savedStateHandle["deeplink"]
            } else {
                __deeplink = null
            }
            return AuthEmailFragmentArgs(__deeplink)
        }
    }
}
