/*
 * Holds the navigation arguments for the social detail screen and converts them to and from a
 * Bundle or a SavedStateHandle. The sender builds the object and calls toBundle or
 * toSavedStateHandle. The receiver rebuilds it with the matching companion reader. Both readers
 * apply the same rules: itemId is required, storyId and chatId fall back to -1, title falls back
 * to an empty string and showBottomBar falls back to true.
 */
package io.brasarel.app.v2.presentation.ui.previews.social

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * itemId is the only parameter without a default, so it is the one value both readers insist on.
 */
public data class SocialDetailFragmentArgs(
  public val itemId: Long,
  public val storyId: Long = -1L,
  public val chatId: Long = -1L,
  public val title: String = "",
  public val showBottomBar: Boolean = true,
) : NavArgs {
  /**
   * All five keys are written every time, defaults included, so fromBundle on this result never
   * falls back and returns an equal object.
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
   * Writes the same keys and values as toBundle, so fromSavedStateHandle on this result returns an
   * equal object.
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
    public fun fromBundle(bundle: Bundle): SocialDetailFragmentArgs {
      // Points the bundle at this class's loader before any value is read.
      bundle.classLoader = SocialDetailFragmentArgs::class.java.classLoader
      val __storyId : Long
      // The containsKey check is needed because getLong returns 0 for a missing key, which would
      // hide the -1 default.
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
      // If itemId is missing, the reader throws instead of using a default. For example, a bundle
      // holding only itemId 42 yields (42, -1, -1, "", true).
      if (bundle.containsKey("itemId")) {
        __itemId = bundle.getLong("itemId")
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      // A title key that holds null throws, while an absent title key gives the empty string.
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
      // Arguments are passed by position in constructor order, with itemId first. storyId, chatId
      // and itemId are all Long, so swapping them here would still compile.
      return SocialDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SocialDetailFragmentArgs {
      // The locals are nullable because the handle can hold a stored null. Any present key holding
      // null throws, even for the Long and Boolean arguments, while an absent key takes the same
      // default as in fromBundle.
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
      return SocialDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
    }
  }
}
