/*
 * Holds the arguments for the email and password screen and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "deeplink", "userName" and "userEmail". userName and userEmail
 * are required, and deeplink is optional with a null default. Both readers accept a missing or
 * null deeplink as null. They throw IllegalArgumentException when a required key is missing or
 * holds null, so a value written by toBundle or toSavedStateHandle reads back equal.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthEmailPasswordFragmentArgs(
    val userName: String,
    val userEmail: String,
    val deeplink: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The deeplink key is written even when it is null, so a later read finds the key present
        // and gets null back. That matches a missing key.
        result.putString("deeplink", this.deeplink)
        result.putString("userName", this.userName)
        result.putString("userEmail", this.userEmail)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deeplink", this.deeplink)
        result.set("userName", this.userName)
        result.set("userEmail", this.userEmail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthEmailPasswordFragmentArgs {
            // Sets the class loader before any value is read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = AuthEmailPasswordFragmentArgs::class.java.classLoader
            val __deeplink : String?
            if (bundle.containsKey("deeplink")) {
                __deeplink = bundle.getString("deeplink")
            } else {
                __deeplink = null
            }
            // Presence and non-null are checked separately so the message says which case failed.
            // For example, a bundle holding "userName" mapped to null fails here with the non-null
            // message.
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val __userEmail : String?
            if (bundle.containsKey("userEmail")) {
                __userEmail = bundle.getString("userEmail")
                if (__userEmail == null) {
                    throw IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position as name, email, deeplink, which differs from the
            // order they are read in.
            return AuthEmailPasswordFragmentArgs(__userName, __userEmail, __deeplink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthEmailPasswordFragmentArgs {
            val __deeplink : String?
            if (savedStateHandle.contains("deeplink")) {
                __deeplink = savedStateHandle["deeplink"]
            } else {
                __deeplink = null
            }
            val __userName : String?
            if (savedStateHandle.contains("userName")) {
                __userName = savedStateHandle["userName"]
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val __userEmail : String?
            if (savedStateHandle.contains("userEmail")) {
                __userEmail = savedStateHandle["userEmail"]
                if (__userEmail == null) {
                    throw IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue")
            }
            return AuthEmailPasswordFragmentArgs(__userName, __userEmail, __deeplink)
        }
    }
}
