/*
 * Carries the chat id for the chat members screen, writing it to and reading it from a Bundle or a
 * SavedStateHandle under the key "chatId". Both readers throw IllegalArgumentException when the
 * key is absent.
 */
package io.brasarel.app.ui.chat_members

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatMembersFragmentArgs(
  val chatId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("chatId", this.chatId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("chatId", this.chatId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatMembersFragmentArgs {
      bundle.setClassLoader(ChatMembersFragmentArgs::class.java.classLoader)
      val __chatId : Long
      // The key is checked first because getLong returns 0 for a missing key, which would look
      // like a real id of 0.
      if (bundle.containsKey("chatId")) {
        __chatId = bundle.getLong("chatId")
      } else {
        throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
      }
      return ChatMembersFragmentArgs(__chatId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatMembersFragmentArgs {
      // Nullable because a handle can hold null under a present key, which the check below
      // rejects.
      val __chatId : Long?
      if (savedStateHandle.contains("chatId")) {
        __chatId = savedStateHandle["chatId"]
        if (__chatId == null) {
          throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
      }
      return ChatMembersFragmentArgs(__chatId)
    }
  }
}
