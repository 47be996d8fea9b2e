/*
 * Carries the navigation arguments for the audio detail screen and moves them in and out of a
 * Bundle or a SavedStateHandle. It uses the string keys "storyId", "chatId", "itemId", "title" and
 * "showBottomBar". Only itemId must be supplied. An absent storyId or chatId becomes -1, an absent
 * title becomes "", and an absent showBottomBar becomes true, the same as the constructor
 * defaults. The companion's readers throw IllegalArgumentException for a missing itemId or a key
 * present with null. The writers store all five keys, so writing and then reading back yields an
 * equal instance.
 */
package io.brasarel.app.v2.presentation.ui.previews.audio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AudioDetailFragmentArgs(
    val itemId: Long,
    val storyId: Long = -1L,
    val chatId: Long = -1L,
    val title: String = "",
    val showBottomBar: Boolean = true
) : NavArgs {
    /**
     * All five values are stored even when they equal their defaults, so fromBundle later takes
     * its read branch for each key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("storyId", this.storyId)
        result.putLong("chatId", this.chatId)
        result.putLong("itemId", this.itemId)
        result.putString("title", this.title)
        result.putBoolean("showBottomBar", this.showBottomBar)
        return result
    }

    /**
     * Same keys as toBundle. Reading them back goes through fromSavedStateHandle's null checks.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("storyId", this.storyId)
        result.set("chatId", this.chatId)
        result.set("itemId", this.itemId)
        result.set("title", this.title)
        result.set("showBottomBar", this.showBottomBar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioDetailFragmentArgs {
            // Assigns this class's loader to the bundle before any value is read.
            bundle.classLoader = AudioDetailFragmentArgs::class.java.classLoader
            val __storyId : Long
            // Checking for the key first lets a missing storyId become -1; getLong on its own
            // would return 0.
            if (bundle.containsKey("storyId")) {
                __storyId = bundle.getLong("storyId")
            } else {
                __storyId = -1L
            }
            val __chatId : Long
            if (bundle.containsKey("chatId")) {
                __chatId = bundle.getLong("chatId")
            } else {
                __chatId = -1L
            }
            val __itemId : Long
            // There is no fallback for itemId: a bundle lacking it throws here.
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = ""
            }
            val __showBottomBar : Boolean
            // Without the containsKey check, a missing showBottomBar would read as false instead
            // of the intended true.
            if (bundle.containsKey("showBottomBar")) {
                __showBottomBar = bundle.getBoolean("showBottomBar")
            } else {
                __showBottomBar = true
            }
            // Constructor order puts itemId first, unlike the read order above.
            return AudioDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AudioDetailFragmentArgs {
            // The nullable type fits the nullable result of the SavedStateHandle lookup. A present
            // key holding null is rejected just below.
            val __storyId : Long?
            if (savedStateHandle.contains("storyId")) {
                __storyId = savedStateHandle["storyId"]
                if (__storyId == null) {
                    throw IllegalArgumentException("Argument \"storyId\" of type long does not support null values")
                }
            } else {
                __storyId = -1L
            }
            val __chatId : Long?
            if (savedStateHandle.contains("chatId")) {
                __chatId = savedStateHandle["chatId"]
                if (__chatId == null) {
                    throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
                }
            } else {
                __chatId = -1L
            }
            val __itemId : Long?
            if (savedStateHandle.contains("itemId")) {
                __itemId = savedStateHandle["itemId"]
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"itemId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = ""
            }
            val __showBottomBar : Boolean?
            if (savedStateHandle.contains("showBottomBar")) {
                // A Boolean stored as null is rejected rather than treated as true or false.
                __showBottomBar = savedStateHandle["showBottomBar"]
                if (__showBottomBar == null) {
                    throw IllegalArgumentException("Argument \"showBottomBar\" of type boolean does not support null values")
                }
            } else {
                __showBottomBar = true
            }
            return AudioDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
        }
    }
}
