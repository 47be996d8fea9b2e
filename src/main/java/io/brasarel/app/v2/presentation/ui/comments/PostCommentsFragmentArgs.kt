/*
 * Carries the five navigation arguments of the comments screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. Each reader falls back to the
 * constructor defaults when a key is absent, so a screen opened with no arguments gets mode "all",
 * ids of -1 and a shown header. The keys written by toBundle and toSavedStateHandle must match
 * those read by fromBundle and fromSavedStateHandle; renaming one side alone makes the other
 * quietly return defaults.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * -1L stands for an id that was not passed; these values are copied unchanged into
 * PostCommentsLaunchMode, which does not check them.
 */
data class PostCommentsFragmentArgs(
    val mode: String = "all",
    val storyId: Long = -1L,
    val postId: Long = -1L,
    val commentId: Long = -1L,
    val showHeader: Boolean = true,
) : NavArgs {

    /** @suppress */
    fun toBundle(): Bundle {
        // Every field is written, defaults included, so a round trip through fromBundle returns an
        // equal object.
        return Bundle().also {
            it.putString("mode", mode)

            it.putLong("storyId", storyId)
            it.putLong("postId", postId)
            it.putLong("commentId", commentId)

            it.putBoolean("showHeader", showHeader)
        }
    }

    /** @suppress */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also {
            it.set("mode", mode)
            it.set("storyId", storyId)
            it.set("postId", postId)
            it.set("commentId", commentId)
            it.set("showHeader", showHeader)
        }
    }

    /** @suppress */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostCommentsFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.classLoader = PostCommentsFragmentArgs::class.java.classLoader

            return PostCommentsFragmentArgs(
                if (bundle.containsKey("mode")) {
                    // A key that is present but holds null is rejected rather than turned into
                    // "all", since mode is non-null.
                    bundle.getString("mode") ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                } else {
                    "all"
                },

                if (bundle.containsKey("storyId")) {
                    // getLong alone would return 0 for a missing key, so the containsKey check is
                    // what makes an absent id come back as -1.
                    bundle.getLong("storyId")
                } else {
                    -1L
                },

                if (bundle.containsKey("postId")) {
                    bundle.getLong("postId")
                } else {
                    -1L
                },

                if (bundle.containsKey("commentId")) {
                    bundle.getLong("commentId")
                } else {
                    -1L
                },

                if (bundle.containsKey("showHeader")) {
                    bundle.getBoolean("showHeader")
                } else {
                    // A missing showHeader means the header is shown.
                    true
                },
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostCommentsFragmentArgs {
            return PostCommentsFragmentArgs(
                if (savedStateHandle.contains("mode")) {
                    // Unlike the Bundle path, a SavedStateHandle can hold null for any key, so
                    // each typed read here throws on null instead of using the default.
                    savedStateHandle.get<String>("mode") ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                } else {
                    "all"
                },

                if (savedStateHandle.contains("storyId")) {
                    savedStateHandle.get<Long>("storyId") ?: throw IllegalArgumentException("Argument \"storyId\" of type long does not support null values")
                } else {
                    -1L
                },

                if (savedStateHandle.contains("postId")) {
                    savedStateHandle.get<Long>("postId") ?: throw IllegalArgumentException("Argument \"postId\" of type long does not support null values")
                } else {
                    -1L
                },

                if (savedStateHandle.contains("commentId")) {
                    savedStateHandle.get<Long>("commentId") ?: throw IllegalArgumentException("Argument \"commentId\" of type long does not support null values")
                } else {
                    -1L
                },

                if (savedStateHandle.contains("showHeader")) {
                    savedStateHandle.get<Boolean>("showHeader") ?: throw IllegalArgumentException("Argument \"showHeader\" of type boolean does not support null values")
                } else {
                    true
                },
            )
        }
    }
}
