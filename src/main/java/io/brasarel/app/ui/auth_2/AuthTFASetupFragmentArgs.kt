/*
 * Carries the setup screen's navigation arguments: a required TwoFAData and an optional deeplink.
 * It converts them to and from a Bundle or SavedStateHandle under the keys "data" and "deeplink".
 * When writing, it chooses the Parcelable or Serializable put based on what TwoFAData's class
 * implements, and throws if it implements neither. When reading, it requires "data" to be present
 * and non-null, and uses null for a missing deeplink.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.brasarel.app.ui.auth.TwoFAData
import java.io.Serializable

data class AuthTFASetupFragmentArgs(
    val data: TwoFAData,
    val deeplink: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The deeplink is written even when null, so the key is always present; fromBundle reads
        // back null in that case as well.
        result.putString("deeplink", this.deeplink)
        // Parcelable is checked first, so if TwoFAData implements both interfaces, the parcelable
        // put is used.
        if (Parcelable::class.java.isAssignableFrom(TwoFAData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFAData::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // This depends only on TwoFAData's class, so if this branch is reached once, every
            // call reaches it.
            throw UnsupportedOperationException(TwoFAData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys as toBundle, so fromSavedStateHandle reads this result the same way
        // fromBundle reads a bundle.
        result.set("deeplink", this.deeplink)
        if (Parcelable::class.java.isAssignableFrom(TwoFAData::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TwoFAData::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(TwoFAData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthTFASetupFragmentArgs {
            // Setting this app's class loader lets the bundle rebuild the stored TwoFAData object.
            bundle.classLoader = AuthTFASetupFragmentArgs::class.java.classLoader
            val __deeplink : String?
            if (bundle.containsKey("deeplink")) {
                __deeplink = bundle.getString("deeplink")
            } else {
                __deeplink = null
            }
            val __data : TwoFAData?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(TwoFAData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TwoFAData::class.java)) {
                    // If the stored value is not a TwoFAData, this cast throws ClassCastException.
                    __data = bundle.get("data") as TwoFAData?
                } else {
                    throw UnsupportedOperationException(TwoFAData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message; a missing
                // key is rejected in the else branch below.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes data first, then deeplink.
            return AuthTFASetupFragmentArgs(__data, __deeplink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AuthTFASetupFragmentArgs {
            val __deeplink : String?
            if (savedStateHandle.contains("deeplink")) {
                __deeplink = savedStateHandle["deeplink"]
            } else {
                __deeplink = null
            }
            val __data : TwoFAData?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(TwoFAData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TwoFAData::class.java)) {
                    // This reads the stored object under the expected type; unlike fromBundle,
                    // there is no class loader step.
                    __data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(TwoFAData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return AuthTFASetupFragmentArgs(__data, __deeplink)
        }
    }
}
