/*
 * Typed holder for the two Long navigation arguments, storyId and postId. It converts them to and
 * from a Bundle or a SavedStateHandle under the same key names, so either form round-trips. Both
 * readers require both keys and throw IllegalArgumentException rather than fall back to a default.
 */
package io.brasarel.app.ui.dialog.delete_post

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeletePostDialogFragmentArgs(
  val storyId: Long,
  val postId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("storyId", this.storyId)
    result.putLong("postId", this.postId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("storyId", this.storyId)
    result.set("postId", this.postId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeletePostDialogFragmentArgs {
      // This is set before reading, so the Bundle unparcels its contents with this class's loader.
      bundle.setClassLoader(DeletePostDialogFragmentArgs::class.java.classLoader)
      val __storyId : Long
      if (bundle.containsKey("storyId")) {
        // Only the key's presence is checked, and getLong returns 0 if the key holds a value that
        // is not a Long.
        __storyId = bundle.getLong("storyId")
      } else {
        throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
      }
      val __postId : Long
      if (bundle.containsKey("postId")) {
        __postId = bundle.getLong("postId")
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      return DeletePostDialogFragmentArgs(__storyId, __postId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeletePostDialogFragmentArgs {
      val __storyId : Long?
      if (savedStateHandle.contains("storyId")) {
        // A key that is present but holds null is rejected separately from a missing key, because
        // both ids are non-nullable Long.
        __storyId = savedStateHandle["storyId"]
        if (__storyId == null) {
          throw IllegalArgumentException("Argument \"storyId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
      }
      val __postId : Long?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      // The null checks above smart-cast the nullable locals, so they pass as Long here.
      return DeletePostDialogFragmentArgs(__storyId, __postId)
    }
  }
}
