/*
 * Carries the channel id, story id and title for the story screen, and converts them to and from a
 * Bundle or a SavedStateHandle under the keys channelId, storyId and title. A missing key falls
 * back to -1 for an id or an empty title. A title key that is present but holds null is rejected
 * with IllegalArgumentException.
 */
package io.brasarel.app.ui.story

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoryFragmentArgs(
    val channelId: Long = -1,
    val storyId: Long = -1,
    val title: String = ""
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("channelId", this@StoryFragmentArgs.channelId)
        putLong("storyId", this@StoryFragmentArgs.storyId)
        putString("title", this@StoryFragmentArgs.title)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("channelId", this@StoryFragmentArgs.channelId)
        set("storyId", this@StoryFragmentArgs.storyId)
        set("title", this@StoryFragmentArgs.title)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = StoryFragmentArgs::class.java.classLoader
            return StoryFragmentArgs(
                if (bundle.containsKey("channelId")) bundle.getLong("channelId") else -1,
                if (bundle.containsKey("storyId")) bundle.getLong("storyId") else -1,
                if (bundle.containsKey("title")) bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                else ""
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoryFragmentArgs =
            StoryFragmentArgs(
                if (savedStateHandle.contains("channelId")) savedStateHandle.get<Long>("channelId")
                    ?: throw IllegalArgumentException("Argument \"channelId\" of type long does not support null values")
                else -1L,
                if (savedStateHandle.contains("storyId")) savedStateHandle.get<Long>("storyId")
                    ?: throw IllegalArgumentException("Argument \"storyId\" of type long does not support null values")
                else -1L,
                if (savedStateHandle.contains("title")) savedStateHandle.get<String>("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                else ""
            )
    }
}
