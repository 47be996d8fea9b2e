/*
 * Holds the arguments for the post-detail screen and converts them to and from a Bundle and a
 * SavedStateHandle. The two writers store all five values under the same string keys that the two
 * readers look up, so renaming a key means changing all four methods. When a key is absent, the
 * readers use the constructor defaults: -1 for storyId and chatId, an empty title, and true for
 * showBottomBar. An absent itemId throws IllegalArgumentException because that argument has no
 * default.
 */
package io.brasarel.app.v2.presentation.ui.previews.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * itemId is the only constructor parameter without a default, which makes it the one required
 * argument.
 */
data class PostDetailFragmentArgs(
    @get:JvmName("getItemId") val itemId: Long,
    @get:JvmName("getStoryId") val storyId: Long = -1L,
    @get:JvmName("getChatId") val chatId: Long = -1L,
    @get:JvmName("getTitle") val title: String = "",
    @get:JvmName("getShowBottomBar") val showBottomBar: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        result["storyId"] = this.storyId
        result["chatId"] = this.chatId
        result["itemId"] = this.itemId
        result["title"] = this.title
        result["showBottomBar"] = this.showBottomBar
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostDetailFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this class's loader.
            bundle.classLoader = PostDetailFragmentArgs::class.java.classLoader
            val __storyId : Long
            if (bundle.containsKey("storyId")) {
                __storyId = bundle.getLong("storyId")
            } else {
                // This fallback equals the constructor's -1L default, so a Bundle without storyId
                // gives the same value as leaving storyId out of the constructor.
                __storyId = (-1).toLong()
            }
            val __chatId : Long
            if (bundle.containsKey("chatId")) {
                __chatId = bundle.getLong("chatId")
            } else {
                __chatId = (-1).toLong()
            }
            val __itemId : Long
            if (bundle.containsKey("itemId")) {
                __itemId = bundle.getLong("itemId")
            } else {
                // A Bundle that lacks itemId cannot be read at all: the method throws instead of
                // falling back.
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val __title : String
            if (bundle.containsKey("title")) {
                // The empty-title default applies only when the key is absent. A key that is
                // present but holds null is rejected here.
                __title = bundle.getString("title") ?:
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __showBottomBar : Boolean
            if (bundle.containsKey("showBottomBar")) {
                __showBottomBar = bundle.getBoolean("showBottomBar")
            } else {
                __showBottomBar = true
            }
            // Arguments are passed in constructor order, so itemId comes first even though it was
            // read third.
            return PostDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostDetailFragmentArgs {
            val __storyId : Long?
            if (savedStateHandle.contains("storyId")) {
                // A key that is present with a null value is rejected rather than replaced by the
                // default. For example, a handle with "chatId" mapped to null throws, while a
                // handle with no "chatId" key yields -1.
                __storyId = savedStateHandle["storyId"]
                if (__storyId == null) {
                    throw IllegalArgumentException("Argument \"storyId\" of type long does not support null values")
                }
            } else {
                __storyId = (-1).toLong()
            }
            val __chatId : Long?
            if (savedStateHandle.contains("chatId")) {
                __chatId = savedStateHandle["chatId"]
                if (__chatId == null) {
                    throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
                }
            } else {
                __chatId = (-1).toLong()
            }
            val __itemId : Long?
            if (savedStateHandle.contains("itemId")) {
                __itemId = savedStateHandle["itemId"]
                if (__itemId == null) {
                    throw IllegalArgumentException("Argument \"itemId\" of type long does not support null values")
                }
            } else {
                // As in fromBundle, a missing itemId always throws, whatever the other keys hold.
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
            // Worked round trip: PostDetailFragmentArgs(5).toSavedStateHandle() stores 5, -1, -1,
            // "", true, and reading that handle here gives an instance equal to the original.
            return PostDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
        }
    }
}
