/*
 * Holds the navigation arguments for the article detail screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "storyId", "chatId", "itemId", "title" and
 * "showBottomBar". itemId is the only required value. When their keys are absent, the others fall
 * back to -1, -1, "" and true, matching the constructor defaults. Each from-method rebuilds an
 * instance and throws IllegalArgumentException when itemId is missing or a present key holds null.
 * Because each to-method writes every key, a round trip through either container gives back an
 * equal instance.
 */
package io.brasarel.app.v2.presentation.ui.previews.article

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArticleDetailFragmentArgs(
    val itemId: Long,
    val storyId: Long = -1L,
    val chatId: Long = -1L,
    val title: String = "",
    val showBottomBar: Boolean = true
) : NavArgs {
    /**
     * Every field is written, defaults included, so fromBundle finds each key present and reads
     * the same values back.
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
     * Uses the same keys as toBundle. fromSavedStateHandle reads the stored values into nullable
     * locals and rejects any null.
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
        fun fromBundle(bundle: Bundle): ArticleDetailFragmentArgs {
            // The bundle's class loader is set before the first read from it.
            bundle.classLoader = ArticleDetailFragmentArgs::class.java.classLoader
            val __storyId : Long
            // The presence check picks the default, not getLong's own fallback, so a missing
            // storyId yields -1 rather than 0.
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
            // itemId has no default, so a bundle without this key fails here instead of producing
            // an instance.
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
            // getBoolean alone would give false for a missing key; the check makes an absent value
            // mean true.
            if (bundle.containsKey("showBottomBar")) {
                __showBottomBar = bundle.getBoolean("showBottomBar")
            } else {
                __showBottomBar = true
            }
            // Arguments are passed in constructor order (itemId first), which differs from the
            // order in which they were read.
            return ArticleDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ArticleDetailFragmentArgs {
            // Locals are nullable because reading a SavedStateHandle by key returns a nullable
            // value. Each present key is checked for null before use.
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
                __showBottomBar = savedStateHandle["showBottomBar"]
                if (__showBottomBar == null) {
                    throw IllegalArgumentException("Argument \"showBottomBar\" of type boolean does not support null values")
                }
            } else {
                __showBottomBar = true
            }
            return ArticleDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
        }
    }
}
