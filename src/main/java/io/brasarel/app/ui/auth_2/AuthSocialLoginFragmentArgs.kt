/*
 * Carries the optional deeplink argument for the social login screen. It converts that argument to
 * and from a Bundle or a SavedStateHandle under the key "deeplink", and both readers turn a
 * missing key into null.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthSocialLoginFragmentArgs(
    val deeplink: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthSocialLoginFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = AuthSocialLoginFragmentArgs::class.java.classLoader
            return AuthSocialLoginFragmentArgs(
                    deeplink = if (bundle.containsKey("deeplink")) bundle.getString("deeplink") else null
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AuthSocialLoginFragmentArgs {
            return AuthSocialLoginFragmentArgs(
                    deeplink = if (savedStateHandle.contains("deeplink")) savedStateHandle["deeplink"] else null
            )
        }
    }

    /**
     * putString writes the key even when deeplink is null, so fromBundle finds the key and reads
     * back null rather than taking the missing-key branch.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("deeplink", this@AuthSocialLoginFragmentArgs.deeplink)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["deeplink"] = this@AuthSocialLoginFragmentArgs.deeplink
        return result
    }
}
