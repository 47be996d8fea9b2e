/*
 * Holds the navigation arguments for a video detail screen and converts them to and from a Bundle
 * or a SavedStateHandle under the same five string keys. Only itemId is required. When their key
 * is absent, storyId and chatId fall back to -1, title to an empty string, and showBottomBar to
 * true. The readers must use the same keys and defaults as the writers, so that writing an
 * instance and reading it back gives an equal object.
 */
package io.brasarel.app.v2.presentation.ui.previews.video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoDetailFragmentArgs(
    val itemId: Long,
    val storyId: Long = -1L,
    val chatId: Long = -1L,
    val title: String = "",
    val showBottomBar: Boolean = true,
) : NavArgs {
    /**
     * Every field is written, defaults included, so fromBundle finds each key present and never
     * needs its fallback values.
     */
    fun toBundle() = Bundle().apply {
        putLong("storyId", this@VideoDetailFragmentArgs.storyId)
        putLong("chatId", this@VideoDetailFragmentArgs.chatId)
        putLong("itemId", this@VideoDetailFragmentArgs.itemId)
        putString("title", this@VideoDetailFragmentArgs.title)
        putBoolean("showBottomBar", this@VideoDetailFragmentArgs.showBottomBar)
    }

    fun toSavedStateHandle() = SavedStateHandle().also {
        it["storyId"] = this.storyId
        it["chatId"] = this.chatId
        it["itemId"] = this.itemId
        it["title"] = this.title
        it["showBottomBar"] = this.showBottomBar
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoDetailFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels its
            // contents with this class's loader.
            bundle.classLoader = VideoDetailFragmentArgs::class.java.classLoader
            val storyId: Long
            // A missing key gives -1. For example, a bundle holding only itemId=5 yields storyId
            // -1, chatId -1, title "" and showBottomBar true.
            storyId = if (bundle.containsKey("storyId")) {
                bundle.getLong("storyId")
            } else {
                -1L
            }
            val chatId: Long
            chatId = if (bundle.containsKey("chatId")) {
                bundle.getLong("chatId")
            } else {
                -1L
            }
            val itemId: Long
            // itemId has no default, so a bundle without it throws instead of building args with
            // an invented id.
            if (bundle.containsKey("itemId")) {
                itemId = bundle.getLong("itemId")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val title: String?
            title = if (bundle.containsKey("title")) {
                // A key that is present but holds null is rejected rather than replaced by "", so
                // a null title is treated differently from an absent one.
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val showBottomBar: Boolean
            showBottomBar = if (bundle.containsKey("showBottomBar")) {
                bundle.getBoolean("showBottomBar")
            } else {
                true
            }
            return VideoDetailFragmentArgs(itemId, storyId, chatId, title, showBottomBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoDetailFragmentArgs {
            val storyId: Long?
            storyId = if (savedStateHandle.contains("storyId")) {
                savedStateHandle["storyId"]
                    ?: throw IllegalArgumentException("Argument \"storyId\" of type long does not support null values")
            } else {
                -1L
            }
            val chatId: Long?
            chatId = if (savedStateHandle.contains("chatId")) {
                savedStateHandle["chatId"]
                    ?: throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
            } else {
                -1L
            }
            val itemId: Long?
            if (savedStateHandle.contains("itemId")) {
                itemId = savedStateHandle["itemId"]
                    ?: throw IllegalArgumentException("Argument \"itemId\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val title: String?
            title = if (savedStateHandle.contains("title")) {
                savedStateHandle["title"]
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            val showBottomBar: Boolean?
            showBottomBar = if (savedStateHandle.contains("showBottomBar")) {
                savedStateHandle["showBottomBar"]
                    ?: throw IllegalArgumentException("Argument \"showBottomBar\" of type boolean does not support null values")
            } else {
                true
            }
            return VideoDetailFragmentArgs(itemId, storyId, chatId, title, showBottomBar)
        }
    }
}
