/*
 * Holds the navigation arguments for the rich-text detail screen and converts them to and from a
 * Bundle or a SavedStateHandle using the same five string keys. itemId is the only required value.
 * When a key is absent, storyId and chatId fall back to -1, title to an empty string, and
 * showBottomBar to true. Both readers throw IllegalArgumentException when itemId is absent or when
 * a key is present but holds null. Both writers always store all five keys, so a round trip
 * reproduces the same object.
 */
package io.brasarel.app.v2.presentation.ui.previews.rich_text

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * itemId comes first in the constructor even though the writers store storyId first; the readers
 * pass values in this constructor order.
 */
data class RichTextDetailFragmentArgs(
    val itemId: Long,
    val storyId: Long = -1,
    val chatId: Long = -1,
    val title: String = "",
    val showBottomBar: Boolean = true,
) : NavArgs {
    /**
     * Default values are written too, so reading this bundle back never reaches the fallback
     * branches.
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
        fun fromBundle(bundle: Bundle): RichTextDetailFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = RichTextDetailFragmentArgs::class.java.classLoader
            val __storyId : Long
            // Bundle.getLong returns 0 for a missing key, so containsKey is what lets an absent
            // storyId become -1 rather than 0.
            if (bundle.containsKey("storyId")) {
                __storyId = bundle.getLong("storyId")
            } else {
                __storyId = -1
            }
            val __chatId : Long
            if (bundle.containsKey("chatId")) {
                __chatId = bundle.getLong("chatId")
            } else {
                __chatId = -1
            }
            val __itemId : Long
            // A missing itemId cannot be defaulted, so it throws instead.
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString returns null when the key was stored with a null value, and that is
                // rejected because title is non-null.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = ""
            }
            val __showBottomBar : Boolean
            // getBoolean would default to false, which is why presence is checked so that an
            // absent key yields true.
            if (bundle.containsKey("showBottomBar")) {
                __showBottomBar = bundle.getBoolean("showBottomBar")
            } else {
                __showBottomBar = true
            }
            return RichTextDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RichTextDetailFragmentArgs {
            // SavedStateHandle lookups return nullable values, so a key that is present but holds
            // null is rejected. For example, storyId stored as null throws, while a missing
            // storyId gives -1.
            val __storyId : Long?
            if (savedStateHandle.contains("storyId")) {
                __storyId = savedStateHandle["storyId"]
                if (__storyId == null) {
                    throw IllegalArgumentException("Argument \"storyId\" of type long does not support null values")
                }
            } else {
                __storyId = -1
            }
            val __chatId : Long?
            if (savedStateHandle.contains("chatId")) {
                __chatId = savedStateHandle["chatId"]
                if (__chatId == null) {
                    throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
                }
            } else {
                __chatId = -1
            }
            val __itemId : Long?
            if (savedStateHandle.contains("itemId")) {
                // Unlike the optional ids, itemId must be both present and non-null, or an
                // exception is thrown.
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
                // Same rule as the bundle reader: true when absent, an exception when stored as
                // null.
                __showBottomBar = savedStateHandle["showBottomBar"]
                if (__showBottomBar == null) {
                    throw IllegalArgumentException("Argument \"showBottomBar\" of type boolean does not support null values")
                }
            } else {
                __showBottomBar = true
            }
            // Arguments go in constructor order, with itemId first and then storyId and chatId.
            return RichTextDetailFragmentArgs(__itemId, __storyId, __chatId, __title,
                    __showBottomBar)
        }
    }
}
