/*
 * Carries the channel id, tag id and tag name for the tags feed screen, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "channel_id", "tag_id" and "tag_name". The
 * to-methods write all three keys, and the from-methods read the same keys back. The from-methods
 * throw IllegalArgumentException when any key is absent or a value that must be non-null is null,
 * so a round trip through either container gives an equal instance.
 */
package io.brasarel.app.ui.tags

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Being a data class, equals and hashCode compare all three values.
 */
data class TagsFeedFragmentArgs(
    val channelId: Long,
    val tagId: Long,
    val tagName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // These keys must match the strings fromBundle reads; renaming a key on one side only
        // makes fromBundle throw for a missing argument.
        val result = Bundle()
        result.putLong("channel_id", this.channelId)
        result.putLong("tag_id", this.tagId)
        result.putString("tag_name", this.tagName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Values are stored as boxed Long and String, which fromSavedStateHandle casts back when
        // it reads them.
        val result = SavedStateHandle()
        result.set("channel_id", this.channelId)
        result.set("tag_id", this.tagId)
        result.set("tag_name", this.tagName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TagsFeedFragmentArgs {
            // The class loader is set before any read, so values are unparcelled with this app's
            // classes.
            bundle.classLoader = TagsFeedFragmentArgs::class.java.classLoader
            val __channel_id : Long
            if (bundle.containsKey("channel_id")) {
                // containsKey is checked first because getLong returns 0 for a missing key, which
                // could not be told apart from a real id of 0.
                __channel_id = bundle.getLong("channel_id")
            } else {
                throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
            }
            val __tag_id : Long
            if (bundle.containsKey("tag_id")) {
                __tag_id = bundle.getLong("tag_id")
            } else {
                throw IllegalArgumentException("Required argument \"tag_id\" is missing and does not have an android:defaultValue")
            }
            val __tag_name : String?
            if (bundle.containsKey("tag_name")) {
                // getString can still return null when the key is present but holds null, so that
                // case is rejected separately.
                __tag_name = bundle.getString("tag_name")
                if (__tag_name == null) {
                    throw IllegalArgumentException("Argument \"tag_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag_name\" is missing and does not have an android:defaultValue")
            }
            return TagsFeedFragmentArgs(__channel_id, __tag_id, __tag_name)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TagsFeedFragmentArgs {
            val __channel_id : Long?
            if (savedStateHandle.contains("channel_id")) {
                // The value is read as a nullable Long because a SavedStateHandle can hold null
                // under a key that is present; the null check smart-casts it to Long for the
                // constructor.
                __channel_id = savedStateHandle["channel_id"]
                if (__channel_id == null) {
                    throw IllegalArgumentException("Argument \"channel_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
            }
            val __tag_id : Long?
            if (savedStateHandle.contains("tag_id")) {
                __tag_id = savedStateHandle["tag_id"]
                if (__tag_id == null) {
                    throw IllegalArgumentException("Argument \"tag_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag_id\" is missing and does not have an android:defaultValue")
            }
            val __tag_name : String?
            if (savedStateHandle.contains("tag_name")) {
                __tag_name = savedStateHandle["tag_name"]
                if (__tag_name == null) {
                    throw IllegalArgumentException("Argument \"tag_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag_name\" is missing and does not have an android:defaultValue")
            }
            return TagsFeedFragmentArgs(__channel_id, __tag_id, __tag_name)
        }
    }
}
