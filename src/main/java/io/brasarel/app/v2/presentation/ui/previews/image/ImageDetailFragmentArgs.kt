/*
 * Holds the arguments for the image detail screen and converts them to and from a Bundle and a
 * SavedStateHandle. Both conversions use the fixed keys storyId, chatId, itemId, title and
 * showBottomBar. The writers store all five keys. The readers fill in -1L, -1L, "" and true when
 * an optional key is absent, and throw IllegalArgumentException when itemId is absent. Each key
 * string is repeated in the writers and in the readers, so renaming a key in only one method
 * breaks the round trip.
 */
package io.brasarel.app.v2.presentation.ui.previews.image

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * itemId has no default, so every caller must supply it. storyId and chatId use -1L to mean "not
 * set".
 */
data class ImageDetailFragmentArgs(
  val itemId: Long,
  val storyId: Long = -1L,
  val chatId: Long = -1L,
  val title: String = "",
  val showBottomBar: Boolean = true,
) : NavArgs {
  /**
   * Writes every field, defaults included, so reading the result never takes a fallback branch.
   * For example, ImageDetailFragmentArgs(7) comes back as itemId 7, storyId -1, chatId -1, title
   * "" and showBottomBar true.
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
    fun fromBundle(bundle: Bundle): ImageDetailFragmentArgs {
      // Sets the class loader before any read, so the Bundle unparcels its contents with this
      // class's loader.
      bundle.classLoader = ImageDetailFragmentArgs::class.java.classLoader
      val __storyId : Long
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
      // itemId is the only required key: if it is absent, the method throws instead of using a
      // default.
      val __itemId : Long
      if (bundle.containsKey("itemId")) {
        __itemId = bundle.getLong("itemId")
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      // A title key that is present but holds null is rejected, while a missing title key becomes
      // the empty string.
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
      if (bundle.containsKey("showBottomBar")) {
        __showBottomBar = bundle.getBoolean("showBottomBar")
      } else {
        __showBottomBar = true
      }
      // The constructor takes itemId first, which differs from the read order above, so the
      // positional arguments must follow the constructor's order.
      val __result = ImageDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
      return __result
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageDetailFragmentArgs {
      // Values read from the handle are nullable, so each present key is checked for null before
      // use. An absent key gets the same default as in fromBundle.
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
      val __result = ImageDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
      return __result
    }
  }
}
