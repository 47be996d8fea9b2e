/*
 * Holds the arguments for the PDF detail screen and moves them between the object, a Bundle and a
 * SavedStateHandle. The key names are the same five as for the image screen: storyId, chatId,
 * itemId, title and showBottomBar. toBundle and toSavedStateHandle always write all five.
 * fromBundle and fromSavedStateHandle substitute -1L, -1L, "" and true for missing optional keys.
 * A missing itemId makes either reader throw IllegalArgumentException. Writers and readers must
 * keep identical key strings for values to survive the trip.
 */
package io.brasarel.app.v2.presentation.ui.previews.pdf

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only itemId lacks a default. -1L marks storyId or chatId as absent.
 */
data class PdfDetailFragmentArgs(
  val itemId: Long,
  val storyId: Long = -1L,
  val chatId: Long = -1L,
  val title: String = "",
  val showBottomBar: Boolean = true,
) : NavArgs {
  /**
   * Every field is stored, so fromBundle(toBundle()) rebuilds an equal data class instance. For
   * example, PdfDetailFragmentArgs(3, chatId = 9) reads back with storyId -1 and chatId 9.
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
    fun fromBundle(bundle: Bundle): PdfDetailFragmentArgs {
      // The class loader is assigned before the first lookup so that unparceling the Bundle uses
      // this class's loader.
      bundle.classLoader = PdfDetailFragmentArgs::class.java.classLoader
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
      // Unlike the other keys, a missing itemId is an error rather than a default.
      val __itemId : Long
      if (bundle.containsKey("itemId")) {
        __itemId = bundle.getLong("itemId")
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      // A stored null title throws, while a missing title key yields "".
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
      // The values are passed positionally in constructor order, itemId first, not in the order
      // they were read.
      val __result = PdfDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
      return __result
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdfDetailFragmentArgs {
      // Each present key is read as a nullable value and rejected if it is null. Absent keys get
      // the same defaults that fromBundle uses.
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
      val __result = PdfDetailFragmentArgs(__itemId, __storyId, __chatId, __title, __showBottomBar)
      return __result
    }
  }
}
