/*
 * Holds the optional deeplink string for the welcome screen and moves it in and out of a Bundle or
 * a SavedStateHandle under the single key "deeplink". Each to/from pair is symmetric, so a value
 * written by toBundle is read back unchanged by fromBundle. A missing key never fails; it gives
 * null.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WelcomeFragmentArgs(
    val deeplink: String? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("deeplink", this@WelcomeFragmentArgs.deeplink)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("deeplink", this@WelcomeFragmentArgs.deeplink)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            bundle.classLoader = WelcomeFragmentArgs::class.java.classLoader
            val __deeplink : String?
            if (bundle.containsKey("deeplink")) {
                __deeplink = bundle.getString("deeplink")
            } else {
                __deeplink = null
            }
            return WelcomeFragmentArgs(
                deeplink =
                        __deeplink
                ,
            )}

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WelcomeFragmentArgs {
            val __deeplink : String?
            if (savedStateHandle.contains("deeplink")) {
                __deeplink = savedStateHandle["deeplink"]
            } else {
                __deeplink = null
            }
            return WelcomeFragmentArgs(
                deeplink =
                        __deeplink
                ,
            )}
    }
}
