/*
 * Holds the five navigation arguments of the video player screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same keys in both directions. Callers write with toBundle
 * or toSavedStateHandle and read back with the companion's fromBundle or fromSavedStateHandle.
 * Each reader requires every key to be present and throws IllegalArgumentException otherwise.
 * previewUrl is the only value allowed to be null, but its key must still exist.
 */
package io.brasarel.video_player

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The id properties are stored under snake_case keys ("post_id", "story_id", "channel_id"), while
 * the URLs keep their property names, so the writers and readers must use the same spelling.
 */
data class VideoPlayerActivityArgs(
  val videoUrl: String,
  val previewUrl: String?,
  val postId: Long,
  val storyId: Long,
  val channelId: Long) : NavArgs {
  
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("videoUrl", this.videoUrl)
    // A null previewUrl is still written, so the key exists and fromBundle's containsKey check
    // passes.
    result.putString("previewUrl", this.previewUrl)
    result.putLong("post_id", this.postId)
    result.putLong("story_id", this.storyId)
    result.putLong("channel_id", this.channelId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The five keys match toBundle, so either container can be read back by its matching factory.
    result.set("videoUrl", this.videoUrl)
    // Setting a null value keeps the key present, which fromSavedStateHandle requires even though
    // it accepts a null previewUrl.
    result.set("previewUrl", this.previewUrl)
    result.set("post_id", this.postId)
    result.set("story_id", this.storyId)
    result.set("channel_id", this.channelId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoPlayerActivityArgs {
      // This sets the class loader used when the bundle's parcelled contents are unpacked, before
      // any key is read.
      bundle.setClassLoader(VideoPlayerActivityArgs::class.java.getClassLoader())
      val __videoUrl : String?
      if (bundle.containsKey("videoUrl")) {
        // getString gives null when the key maps to null, so a present-but-null videoUrl is
        // rejected rather than passed on.
        __videoUrl = bundle.getString("videoUrl")
        if (__videoUrl == null) {
          throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
      }
      val __previewUrl : String?
      if (bundle.containsKey("previewUrl")) {
        // A stored null is accepted here; only a missing key fails.
        __previewUrl = bundle.getString("previewUrl")
      } else {
        throw IllegalArgumentException("Required argument \"previewUrl\" is missing and does not have an android:defaultValue")
      }
      val __postId : Long
      if (bundle.containsKey("post_id")) {
        // getLong returns 0 when the key holds a value of another type, so a present key never
        // fails here.
        __postId = bundle.getLong("post_id")
      } else {
        throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
      }
      val __storyId : Long
      if (bundle.containsKey("story_id")) {
        __storyId = bundle.getLong("story_id")
      } else {
        throw IllegalArgumentException("Required argument \"story_id\" is missing and does not have an android:defaultValue")
      }
      val __channelId : Long
      if (bundle.containsKey("channel_id")) {
        __channelId = bundle.getLong("channel_id")
      } else {
        throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
      }
      return VideoPlayerActivityArgs(__videoUrl, __previewUrl, __postId, __storyId, __channelId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPlayerActivityArgs {
      val __videoUrl : String?
      if (savedStateHandle.contains("videoUrl")) {
        __videoUrl = savedStateHandle["videoUrl"]
        if (__videoUrl == null) {
          throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
      }
      val __previewUrl : String?
      if (savedStateHandle.contains("previewUrl")) {
        __previewUrl = savedStateHandle["previewUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"previewUrl\" is missing and does not have an android:defaultValue")
      }
      // The handle can hold a null under a present key, so each id is read as nullable and
      // rejected when null, unlike the Bundle path.
      val __postId : Long?
      if (savedStateHandle.contains("post_id")) {
        __postId = savedStateHandle["post_id"]
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"post_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
      }
      val __storyId : Long?
      if (savedStateHandle.contains("story_id")) {
        __storyId = savedStateHandle["story_id"]
        if (__storyId == null) {
          throw IllegalArgumentException("Argument \"story_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"story_id\" is missing and does not have an android:defaultValue")
      }
      val __channelId : Long?
      if (savedStateHandle.contains("channel_id")) {
        __channelId = savedStateHandle["channel_id"]
        if (__channelId == null) {
          throw IllegalArgumentException("Argument \"channel_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
      }
      // The null checks above let the nullable locals be smart-cast to the non-null constructor
      // parameters.
      return VideoPlayerActivityArgs(__videoUrl, __previewUrl, __postId, __storyId, __channelId)
    }
  }
}
