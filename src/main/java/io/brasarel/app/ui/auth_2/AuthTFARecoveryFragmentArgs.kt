/*
 * Holds the arguments for the recovery screen: email and password are required and deeplink is
 * optional. It converts them to and from a Bundle or a SavedStateHandle using the keys "email",
 * "password" and "deeplink". The readers throw IllegalArgumentException when a required key is
 * absent or holds null, so navigating without both strings fails while the arguments are parsed
 * rather than later in the fragment. toBundle and toSavedStateHandle write all three keys with
 * non-null email and password, so their output always satisfies the readers.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthTFARecoveryFragmentArgs(
    val email: String,
    val password: String,
    val deeplink: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthTFARecoveryFragmentArgs {
            bundle.classLoader = AuthTFARecoveryFragmentArgs::class.java.classLoader
            // Named arguments let the read order differ from the constructor order. Deeplink is
            // read first, and its absence simply gives null.
            return AuthTFARecoveryFragmentArgs(
                    deeplink = if (bundle.containsKey("deeplink")) bundle.getString("deeplink") else null, 
                    email = if (bundle.containsKey("email")) {
                        // The key can exist with a null value, for example after
                        // putString("email", null). The elvis branch rejects that case separately
                        // from a missing key, with its own message.
                        bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
                    }, 
                    password = if (bundle.containsKey("password")) {
                        bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
                    }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AuthTFARecoveryFragmentArgs {
            return AuthTFARecoveryFragmentArgs(
                    deeplink = if (savedStateHandle.contains("deeplink")) savedStateHandle["deeplink"] else null, 
                    email = if (savedStateHandle.contains("email")) {
                        // This path mirrors fromBundle but sets no class loader, and its
                        // null-value messages lack the trailing period.
                        savedStateHandle["email"] ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                    } else {
                        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
                    }, 
                    password = if (savedStateHandle.contains("password")) {
                        savedStateHandle["password"] ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value")
                    } else {
                        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
                    }
            )
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("deeplink", this@AuthTFARecoveryFragmentArgs.deeplink)
            putString("email", this@AuthTFARecoveryFragmentArgs.email)
            putString("password", this@AuthTFARecoveryFragmentArgs.password)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["deeplink"] = this@AuthTFARecoveryFragmentArgs.deeplink
        result["email"] = this@AuthTFARecoveryFragmentArgs.email
        result["password"] = this@AuthTFARecoveryFragmentArgs.password
        return result
    }
}
