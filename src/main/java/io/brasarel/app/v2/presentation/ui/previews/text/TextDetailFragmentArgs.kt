/*
 * Models the navigation arguments for the text detail screen as a value object that can be written
 * to and read back from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle produce
 * the outgoing form. The companion's fromBundle and fromSavedStateHandle rebuild the object on
 * arrival and throw if the data breaks the rules. Only itemId must be supplied. The others default
 * to -1, -1, an empty title and a visible bottom bar.
 */
package io.brasarel.app.v2.presentation.ui.previews.text

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * storyId and chatId use -1 when no id is given, and itemId has no fallback at all.
 */
public data class TextDetailFragmentArgs(
  public val itemId: Long,
  public val storyId: Long = -1L,
  public val chatId: Long = -1L,
  public val title: String = "",
  public val showBottomBar: Boolean = true,
) : NavArgs {
  /**
   * Writes every key, even those still at their defaults, so reading the bundle back gives an
   * equal object without touching any fallback.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("storyId", this.storyId)
    result.putLong("chatId", this.chatId)
    result.putLong("itemId", this.itemId)
    result.putString("title", this.title)
    result.putBoolean("showBottomBar", this.showBottomBar)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle on the result restores an equal object.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["storyId"] = this.storyId
    result["chatId"] = this.chatId
    result["itemId"] = this.itemId
    result["title"] = this.title
    result["showBottomBar"] = this.showBottomBar
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TextDetailFragmentArgs {
      bundle.classLoader = TextDetailFragmentArgs::class.java.classLoader
      val __storyId : Long
      // Checking for the key first matters because getLong would report 0 for an absent key rather
      // than the intended -1.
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
      val __itemId : Long
      // An absent itemId throws. With only itemId 7 present, the result is (7, -1, -1, "", true).
      if (bundle.containsKey("itemId")) {
        __itemId = bundle.getLong("itemId")
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      // A title stored as null is rejected, whereas a missing title becomes "".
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
      // The values go in constructor order, not reading order. The three Long ids could be swapped
      // here without a compile error.
      return TextDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TextDetailFragmentArgs {
      // The handle may return null, so each value is read as nullable. A key present with null
      // throws for every argument, and a missing key falls back exactly as in fromBundle.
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
        // As with the bundle reader, a missing itemId is the only absence that throws.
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
      return TextDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
    }
  }
}
