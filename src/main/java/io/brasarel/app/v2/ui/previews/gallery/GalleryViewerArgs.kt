/*
 * Holds the arguments for a gallery viewer destination and converts them to and from a Bundle or a
 * SavedStateHandle using the same six keys. itemId, showBottomBar and trackEvents are required.
 * When their keys are absent, storyId and chatId fall back to -1 and title falls back to an empty
 * string. Both readers throw IllegalArgumentException on the first required key that is missing,
 * or on any present key that holds null.
 */
package io.brasarel.app.v2.ui.previews.gallery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, equals compares all six fields, so an instance written out and read back
 * compares equal to the original.
 */
data class GalleryViewerArgs(
  val itemId:Long,
  val showBottomBar:Boolean,
  val trackEvents:Boolean,
  val storyId:Long = -1L,
  val chatId:Long = -1L,
  val title:String = ""
) : NavArgs {
  /**
   * All six keys are written every time, defaults included, so fromBundle never takes its fallback
   * branches for a bundle made here.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("storyId", this.storyId)
    result.putLong("chatId", this.chatId)
    result.putLong("itemId", this.itemId)
    result.putString("title", this.title)
    result.putBoolean("showBottomBar", this.showBottomBar)
    result.putBoolean("trackEvents", this.trackEvents)
    return result
  }

  /**
   * Values go in boxed, which is why fromSavedStateHandle reads each one into a nullable local
   * before checking it.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("storyId", this.storyId)
    result.set("chatId", this.chatId)
    result.set("itemId", this.itemId)
    result.set("title", this.title)
    result.set("showBottomBar", this.showBottomBar)
    result.set("trackEvents", this.trackEvents)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GalleryViewerArgs {
      // The class loader is set before the first get, so any unparcelling that these reads trigger
      // uses this class's loader.
      bundle.classLoader = GalleryViewerArgs::class.java.classLoader
      val __storyId : Long
      // The presence check matters because getLong returns 0 for a missing key. An absent storyId
      // must become -1 instead.
      if (bundle.containsKey("storyId")) {
        __storyId = bundle.getLong("storyId")
      } else {
        __storyId = -1
      }
      val __chatId : Long
      if (bundle.containsKey("chatId")) {
        __chatId = bundle.getLong("chatId")
      } else {
        __chatId = -1
      }
      // Required keys are checked in a nested order: itemId, then showBottomBar, then trackEvents.
      // A bundle missing both itemId and trackEvents reports only itemId.
      if (bundle.containsKey("itemId")) {
        val itemId : Long
        itemId = bundle.getLong("itemId")
        val __title : String?
        if (bundle.containsKey("title")) {
          // A title key that is present but null is rejected rather than turned into "". Only an
          // absent key yields the empty default.
          __title = bundle.getString("title")
          if (__title == null) {
            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
          }
        } else {
          __title = ""
        }
        if (bundle.containsKey("showBottomBar")) {
          val showBottomBar : Boolean
          showBottomBar = bundle.getBoolean("showBottomBar")
          if (bundle.containsKey("trackEvents")) {
            val trackEvents : Boolean
            trackEvents = bundle.getBoolean("trackEvents")
            // Arguments are passed positionally in constructor order, so the optional values
            // follow the three required ones.
            return GalleryViewerArgs(itemId, showBottomBar, trackEvents, __storyId,
                __chatId, __title)
          } else {
            throw IllegalArgumentException("Required argument \"trackEvents\" is missing and does not have an android:defaultValue")
          }
        } else {
          throw IllegalArgumentException("Required argument \"showBottomBar\" is missing and does not have an android:defaultValue")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GalleryViewerArgs {
      // Unlike the Bundle path, a key that is present with a null value throws here instead of
      // falling back to -1, because a long cannot hold null.
      val __storyId : Long?
      if (savedStateHandle.contains("storyId")) {
        __storyId = savedStateHandle["storyId"]
        if (__storyId == null) {
          throw IllegalArgumentException("Argument \"storyId\" of type long does not support null values")
        }
      } else {
        __storyId = -1
      }
      val __chatId : Long?
      if (savedStateHandle.contains("chatId")) {
        __chatId = savedStateHandle["chatId"]
        if (__chatId == null) {
          throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
        }
      } else {
        __chatId = -1
      }
      // Same required-key order as fromBundle, so both paths report the same missing key for the
      // same input.
      if (savedStateHandle.contains("itemId")) {
        val itemId : Long?
        itemId = savedStateHandle["itemId"]
        if (itemId == null) {
          throw IllegalArgumentException("Argument \"itemId\" of type long does not support null values")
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
        if (savedStateHandle.contains("showBottomBar")) {
          val showBottomBar : Boolean?
          showBottomBar = savedStateHandle["showBottomBar"]
          if (showBottomBar == null) {
            throw IllegalArgumentException("Argument \"showBottomBar\" of type boolean does not support null values")
          }
          if (savedStateHandle.contains("trackEvents")) {
            val trackEvents : Boolean?
            trackEvents = savedStateHandle["trackEvents"]
            if (trackEvents == null) {
              throw IllegalArgumentException("Argument \"trackEvents\" of type boolean does not support null values")
            }
            // The earlier null checks smart-cast itemId, showBottomBar and trackEvents to non-null
            // types for this constructor call.
            return GalleryViewerArgs(itemId, showBottomBar, trackEvents, __storyId,
                __chatId, __title)
          } else {
            throw IllegalArgumentException("Required argument \"trackEvents\" is missing and does not have an android:defaultValue")
          }
        } else {
          throw IllegalArgumentException("Required argument \"showBottomBar\" is missing and does not have an android:defaultValue")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
