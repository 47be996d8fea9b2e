/*
 * Holds a dialog's two navigation arguments, a url and a popUpToMain flag, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "url" and "popUpToMain". When a key is
 * absent, reading falls back to the constructor defaults, an empty url and false. A key that is
 * present but holds null is rejected with an exception. Writing always stores both keys, so
 * toBundle followed by fromBundle gives back an equal object.
 */
package io.brasarel.app.ui.deeplinks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AppLinksDialogFragmentArgs(
    val url: String = "",
    val popUpToMain: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AppLinksDialogFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = AppLinksDialogFragmentArgs::class.java.classLoader

            return AppLinksDialogFragmentArgs(
                when {
                    // containsKey, not a null check, separates a missing argument, which takes the
                    // default, from one stored as null, which throws.
                    bundle.containsKey("url") -> {
                        bundle.getString("url")
                            ?: throw IllegalArgumentException(
                                "Argument \"url\" is marked as non-null but was passed a null value."
                            )
                    }

                    else -> ""
                },

                when {
                    // getBoolean never returns null, so a present key here cannot throw, unlike
                    // the url.
                    bundle.containsKey("popUpToMain") -> bundle.getBoolean("popUpToMain")
                    else -> false
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppLinksDialogFragmentArgs {
            return AppLinksDialogFragmentArgs(
                when {
                    savedStateHandle.contains("url") -> {
                        savedStateHandle.get<String>("url")
                            ?: throw IllegalArgumentException(
                                "Argument \"url\" is marked as non-null but was passed a null value"
                            )
                    }

                    else -> ""
                },

                when {
                    // The flag is a non-null Boolean, so a handle holding "popUpToMain" mapped to
                    // null fails here rather than reading as false.
                    savedStateHandle.contains("popUpToMain") -> {
                        savedStateHandle.get<Boolean>("popUpToMain")
                            ?: throw IllegalArgumentException(
                                "Argument \"popUpToMain\" of type boolean does not support null values"
                            )
                    }

                    else -> false
                }
            )
        }
    }

    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("url", url)
            putBoolean("popUpToMain", popUpToMain)
        }
    }

    @Suppress("DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("url", url)
            set("popUpToMain", popUpToMain)
        }
    }
}
