/*
 * Carries the same arguments as DeepLinksFragmentArgs for the dialog, converting through that
 * class in both directions so both screens read and write the same bundle.
 */
package io.brasarel.app.ui.deeplinks

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of DeepLinksDialogFragment: the same keys and defaults as DeepLinksFragmentArgs
 * (ids -1 when not given).
 */
data class DeepLinksDialogFragmentArgs(
    val source: String = "firebase",
    val firebaseDeeplinkId: String = "",
    val channelId: Long = -1L,
    val storyId: Long = -1L,
    val postId: Long = -1L,
    val chatId: Long = -1L,
    val magicLink: String = "\"\""
) : NavArgs {
    /**
     * Rebuilding DeepLinksFragmentArgs in field order and using its toBundle keeps one set of keys
     * for both screens.
     */
    fun toBundle(): Bundle = DeepLinksFragmentArgs(
        source, firebaseDeeplinkId, channelId, storyId, postId, chatId, magicLink
    ).toBundle()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeepLinksDialogFragmentArgs {
            val args = DeepLinksFragmentArgs.fromBundle(bundle)
            return DeepLinksDialogFragmentArgs(
                args.source, args.firebaseDeeplinkId, args.channelId, args.storyId,
                args.postId, args.chatId, args.magicLink
            )
        }
    }
}
