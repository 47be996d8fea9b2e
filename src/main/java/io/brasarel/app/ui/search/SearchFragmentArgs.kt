/*
 * Carries the search screen's single required channel_id argument, writing it to a Bundle or
 * SavedStateHandle and reading it back under the same key.
 */
package io.brasarel.app.ui.search

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
        val channelId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("channel_id", this.channelId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("channel_id", this.channelId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __channelId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would hide the absence.
            if (bundle.containsKey("channel_id")) {
                __channelId = bundle.getLong("channel_id")
            } else {
                throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
            }
            return SearchFragmentArgs(__channelId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchFragmentArgs {
            val __channelId : Long?
            if (savedStateHandle.contains("channel_id")) {
                // A SavedStateHandle can hold null under a present key, so that case is rejected
                // separately from a missing key.
                __channelId = savedStateHandle["channel_id"]
                if (__channelId == null) {
                    throw IllegalArgumentException("Argument \"channel_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
            }
            return SearchFragmentArgs(__channelId)
        }
    }
}
