/*
 * Carries a user profile screen's navigation arguments: a required user id and a create-chat flag
 * that defaults to true. It converts them to and from a Bundle or a SavedStateHandle under the
 * same two keys. Reading from either source throws IllegalArgumentException when the id is
 * missing, while an absent flag falls back to true.
 */
package io.brasarel.app.v2.presentation.ui.user

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserProfileFragmentArgs(
    val userId: Long,
    val enableCreateChat: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("userId", this.userId)
        result.putBoolean("enableCreateChat", this.enableCreateChat)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userId", this.userId)
        result.set("enableCreateChat", this.enableCreateChat)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
            // Sets the class loader before any read so that unparcelling resolves this app's
            // classes.
            bundle.classLoader = UserProfileFragmentArgs::class.java.classLoader
            val __userId : Long
            // The key is checked first because getLong returns 0 for a missing key, which would
            // otherwise pass as a valid id.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __enableCreateChat : Boolean
            if (bundle.containsKey("enableCreateChat")) {
                __enableCreateChat = bundle.getBoolean("enableCreateChat")
            } else {
                __enableCreateChat = true
            }
            return UserProfileFragmentArgs(__userId, __enableCreateChat)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UserProfileFragmentArgs {
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                // The key can be present yet hold null, and a Long id cannot be null, so this
                // fails instead of defaulting.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __enableCreateChat : Boolean?
            if (savedStateHandle.contains("enableCreateChat")) {
                __enableCreateChat = savedStateHandle["enableCreateChat"]
                // Unlike an absent key, an explicitly null flag fails instead of falling back to
                // true.
                if (__enableCreateChat == null) {
                    throw IllegalArgumentException("Argument \"enableCreateChat\" of type boolean does not support null values")
                }
            } else {
                __enableCreateChat = true
            }
            return UserProfileFragmentArgs(__userId, __enableCreateChat)
        }
    }
}
