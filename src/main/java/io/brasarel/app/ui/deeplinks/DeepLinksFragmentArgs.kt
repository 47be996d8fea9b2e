/*
 * Holds the seven navigation arguments for the deep-links screen and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. Each reader checks one key at a time. A
 * missing key falls back to the same default the constructor uses, and a String key present with a
 * null value throws IllegalArgumentException. The writers store every key, so reading back what a
 * writer produced gives an equal object. Keys, defaults and constructor argument order must be
 * changed in all four conversions together.
 */
package io.brasarel.app.ui.deeplinks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The Long ids use -1L to mean not supplied. For example, a Bundle holding only storyId = 42 reads
 * back with storyId 42 and every other field at its default.
 */
data class DeepLinksFragmentArgs(
  val source: String = "firebase",
  val firebaseDeeplinkId: String = "",
  val channelId: Long = -1L,
  val storyId: Long = -1L,
  val postId: Long = -1L,
  val chatId: Long = -1L,
  val magicLink: String = "\"\""
) : NavArgs {
  /**
   * Writes every field, defaults included, so a reader of this Bundle never falls back to a
   * default. Two properties are stored under keys that differ from their names:
   * firebase_deeplink_id and magic_link.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("source", this.source)
    result.putString("firebase_deeplink_id", this.firebaseDeeplinkId)
    result.putLong("channelId", this.channelId)
    result.putLong("storyId", this.storyId)
    result.putLong("postId", this.postId)
    result.putLong("chatId", this.chatId)
    result.putString("magic_link", this.magicLink)
    return result
  }

  /**
   * Uses the same keys and values as toBundle, for code that reads its arguments through a
   * SavedStateHandle instead of a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("source", this.source)
    result.set("firebase_deeplink_id", this.firebaseDeeplinkId)
    result.set("channelId", this.channelId)
    result.set("storyId", this.storyId)
    result.set("postId", this.postId)
    result.set("chatId", this.chatId)
    result.set("magic_link", this.magicLink)
    return result
  }

  companion object {
    /**
     * Each field is resolved into a local before the single constructor call. A null String value
     * therefore aborts the whole read with IllegalArgumentException rather than yielding partly
     * filled arguments.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeepLinksFragmentArgs {
      // Set before any read, so values in the Bundle are resolved with this class's loader.
      bundle.classLoader = DeepLinksFragmentArgs::class.java.classLoader
      val __tsac_source : String
      if (bundle.containsKey("source")) {
        val tempSource : String?
        tempSource = bundle.getString("source")
        if (tempSource == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        } else {
          __tsac_source = tempSource
        }
      } else {
        __tsac_source = "firebase"
      }
      val __tsac_firebaseDeeplinkId : String
      if (bundle.containsKey("firebase_deeplink_id")) {
        val tempFirebaseDeeplinkId : String?
        tempFirebaseDeeplinkId = bundle.getString("firebase_deeplink_id")
        if (tempFirebaseDeeplinkId == null) {
          throw IllegalArgumentException("Argument \"firebase_deeplink_id\" is marked as non-null but was passed a null value.")
        } else {
          __tsac_firebaseDeeplinkId = tempFirebaseDeeplinkId
        }
      } else {
        __tsac_firebaseDeeplinkId = ""
      }
      val __tsac_channelId : Long
      // getLong returns a primitive, so there is no null check here. Only whether the key is
      // present decides between the stored value and -1L.
      if (bundle.containsKey("channelId")) {
        __tsac_channelId = bundle.getLong("channelId")
      } else {
        __tsac_channelId = -1L
      }
      val __tsac_storyId : Long
      if (bundle.containsKey("storyId")) {
        __tsac_storyId = bundle.getLong("storyId")
      } else {
        __tsac_storyId = -1L
      }
      val __tsac_postId : Long
      if (bundle.containsKey("postId")) {
        __tsac_postId = bundle.getLong("postId")
      } else {
        __tsac_postId = -1L
      }
      val __tsac_chatId : Long
      if (bundle.containsKey("chatId")) {
        __tsac_chatId = bundle.getLong("chatId")
      } else {
        __tsac_chatId = -1L
      }
      val __tsac_magicLink : String
      if (bundle.containsKey("magic_link")) {
        val tempMagicLink : String?
        tempMagicLink = bundle.getString("magic_link")
        if (tempMagicLink == null) {
          throw IllegalArgumentException("Argument \"magic_link\" is marked as non-null but was passed a null value.")
        } else {
          __tsac_magicLink = tempMagicLink
        }
      } else {
        // Kept identical to the constructor default for magicLink, so a missing key and a
        // default-constructed object agree.
        __tsac_magicLink = "\"\""
      }
      return DeepLinksFragmentArgs(
        __tsac_source,
        __tsac_firebaseDeeplinkId,
        __tsac_channelId,
        __tsac_storyId,
        __tsac_postId,
        __tsac_chatId,
        __tsac_magicLink
      )
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle. Unlike the Bundle path, Long keys are read here
     * as nullable Long, so a key present with a null value throws instead of being read as a
     * number.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeepLinksFragmentArgs {
      val __tsac_source : String
      if (savedStateHandle.contains("source")) {
        val tempSource : String?
        tempSource = savedStateHandle["source"]
        if (tempSource == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        } else {
          __tsac_source = tempSource
        }
      } else {
        __tsac_source = "firebase"
      }
      val __tsac_firebaseDeeplinkId : String
      if (savedStateHandle.contains("firebase_deeplink_id")) {
        val tempFirebaseDeeplinkId : String?
        tempFirebaseDeeplinkId = savedStateHandle["firebase_deeplink_id"]
        if (tempFirebaseDeeplinkId == null) {
          throw IllegalArgumentException("Argument \"firebase_deeplink_id\" is marked as non-null but was passed a null value")
        } else {
          __tsac_firebaseDeeplinkId = tempFirebaseDeeplinkId
        }
      } else {
        __tsac_firebaseDeeplinkId = ""
      }
      val __tsac_channelId : Long
      if (savedStateHandle.contains("channelId")) {
        // For example, channelId set to 7 gives 7, channelId absent gives -1L, and channelId set
        // to null throws.
        val tempChannelId : Long?
        tempChannelId = savedStateHandle["channelId"]
        if (tempChannelId == null) {
          throw IllegalArgumentException("Argument \"channelId\" of type long does not support null values")
        } else {
          __tsac_channelId = tempChannelId
        }
      } else {
        __tsac_channelId = -1L
      }
      val __tsac_storyId : Long
      if (savedStateHandle.contains("storyId")) {
        val tempStoryId : Long?
        tempStoryId = savedStateHandle["storyId"]
        if (tempStoryId == null) {
          throw IllegalArgumentException("Argument \"storyId\" of type long does not support null values")
        } else {
          __tsac_storyId = tempStoryId
        }
      } else {
        __tsac_storyId = -1L
      }
      val __tsac_postId : Long
      if (savedStateHandle.contains("postId")) {
        val tempPostId : Long?
        tempPostId = savedStateHandle["postId"]
        if (tempPostId == null) {
          throw IllegalArgumentException("Argument \"postId\" of type long does not support null values")
        } else {
          __tsac_postId = tempPostId
        }
      } else {
        __tsac_postId = -1L
      }
      val __tsac_chatId : Long
      if (savedStateHandle.contains("chatId")) {
        val tempChatId : Long?
        tempChatId = savedStateHandle["chatId"]
        if (tempChatId == null) {
          throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
        } else {
          __tsac_chatId = tempChatId
        }
      } else {
        __tsac_chatId = -1L
      }
      val __tsac_magicLink : String
      if (savedStateHandle.contains("magic_link")) {
        val tempMagicLink : String?
        tempMagicLink = savedStateHandle["magic_link"]
        if (tempMagicLink == null) {
          throw IllegalArgumentException("Argument \"magic_link\" is marked as non-null but was passed a null value")
        } else {
          __tsac_magicLink = tempMagicLink
        }
      } else {
        __tsac_magicLink = "\"\""
      }
      return DeepLinksFragmentArgs(
        __tsac_source,
        __tsac_firebaseDeeplinkId,
        __tsac_channelId,
        __tsac_storyId,
        __tsac_postId,
        __tsac_chatId,
        __tsac_magicLink
      )
    }
  }
}
