/*
 * Holds the dialog's single navigation argument aimId and converts it to and from a Bundle or a
 * SavedStateHandle under the key "aimId". Both readers throw IllegalArgumentException when the key
 * is absent, and the handle reader also rejects a stored null, so any instance they return carries
 * an id.
 */
package io.brasarel.iam.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InAppMessageDialogArgs(
    val aimId: Long,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("aimId", this.aimId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("aimId", this.aimId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppMessageDialogArgs {
            bundle.classLoader = InAppMessageDialogArgs::class.java.classLoader
            val __aimId : Long
            // The key is checked first because getLong returns 0 for a missing key, which would
            // otherwise pass silently as an id.
            if (bundle.containsKey("aimId")) {
                __aimId = bundle.getLong("aimId")
            } else {
                throw IllegalArgumentException("Required argument \"aimId\" is missing and does not have an android:defaultValue")
            }
            return InAppMessageDialogArgs(
                aimId = __aimId,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InAppMessageDialogArgs {
            val __aimId : Long?
            if (savedStateHandle.contains("aimId")) {
                // The handle stores values without a type, so a key that is present with a null
                // value is a separate case from a missing key.
                __aimId = savedStateHandle["aimId"]
                if (__aimId == null) {
                    throw IllegalArgumentException("Argument \"aimId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"aimId\" is missing and does not have an android:defaultValue")
            }
            return InAppMessageDialogArgs(
                aimId = __aimId,
            )
        }
    }
}
