/*
 * Holds the one required navigation argument, chatId. It writes chatId to a Bundle or a
 * SavedStateHandle under the key "chatId" and reads it back from either. Both readers throw
 * IllegalArgumentException when the key is absent.
 */
package io.brasarel.app.ui.chat_details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ChatDetailsFragmentArgs(
    val chatId: Long
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("chatId", this.chatId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["chatId"] = this.chatId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatDetailsFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = ChatDetailsFragmentArgs::class.java.classLoader
            val __chatId : Long
            // getLong returns 0 for an absent key. Without this check, a missing argument would
            // silently become chat 0.
            if (bundle.containsKey("chatId")) {
                __chatId = bundle.getLong("chatId")
            } else {
                throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
            }
            return ChatDetailsFragmentArgs(__chatId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatDetailsFragmentArgs {
            // Nullable because a value read from a SavedStateHandle can be null even when the key
            // exists.
            val __chatId : Long?
            if (savedStateHandle.contains("chatId")) {
                __chatId = savedStateHandle["chatId"]
                // The key is present but holds null, which a Long argument cannot accept.
                if (__chatId == null) {
                    throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
            }
            return ChatDetailsFragmentArgs(__chatId)
        }
    }
}
