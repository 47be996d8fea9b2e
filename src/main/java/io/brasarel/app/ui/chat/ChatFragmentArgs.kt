/*
 * Holds the chat screen's navigation arguments, a required chat id and an optional tab name, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "chatId" and
 * "backToTab". Both readers throw IllegalArgumentException when chatId is absent. An absent
 * backToTab becomes null. A round trip through either container gives back an equal object, since
 * toBundle and toSavedStateHandle write both keys even when backToTab is null.
 */
package io.brasarel.app.ui.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ChatFragmentArgs(
  val chatId: Long,
  val backToTab: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("chatId", this.chatId)
    result.putString("backToTab", this.backToTab)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["chatId"] = this.chatId
    result["backToTab"] = this.backToTab
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any key is read.
      bundle.classLoader = ChatFragmentArgs::class.java.classLoader
      val __chatId : Long
      if (bundle.containsKey("chatId")) {
        __chatId = bundle.getLong("chatId")
      } else {
        throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
      }
      val __backToTab : String?
      if (bundle.containsKey("backToTab")) {
        __backToTab = bundle.getString("backToTab")
      } else {
        __backToTab = null
      }
      return ChatFragmentArgs(__chatId, __backToTab)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChatFragmentArgs {
      val __chatId : Long?
      if (savedStateHandle.contains("chatId")) {
        __chatId = savedStateHandle["chatId"]
        // A SavedStateHandle can hold the key with a null value, which a Long cannot take, so that
        // case is rejected separately from a missing key.
        if (__chatId == null) {
          throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
      }
      val __backToTab : String?
      if (savedStateHandle.contains("backToTab")) {
        __backToTab = savedStateHandle["backToTab"]
      } else {
        __backToTab = null
      }
      return ChatFragmentArgs(__chatId, __backToTab)
    }
  }
}
