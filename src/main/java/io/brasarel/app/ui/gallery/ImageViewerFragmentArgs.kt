/*
 * Carries the image viewer's one required argument, an array of Picture, between navigation and
 * the fragment. An instance writes the array under the key "images" into a Bundle or
 * SavedStateHandle. The two companion factories read that key back and rebuild the instance. They
 * throw IllegalArgumentException when the key is absent or holds null.
 */
package io.brasarel.app.ui.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageViewerFragmentArgs(
  val images: Array<Picture>,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The "images" key must match the key that fromBundle and fromSavedStateHandle read.
    result.putParcelableArray("images", this.images)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("images", this.images)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageViewerFragmentArgs {
      // The class loader is set before reading so that the Picture parcels in the array can be
      // unmarshalled.
      bundle.classLoader = ImageViewerFragmentArgs::class.java.classLoader
      val __images : Array<Picture>?
      if (bundle.containsKey("images")) {
        val imagesParcelableArray = bundle.getParcelableArray("images")
        // getParcelableArray returns a plain Parcelable array, so each element is cast into a new
        // typed array. An element that is not a Picture throws ClassCastException, and an empty
        // array gives an empty result.
        __images = if (imagesParcelableArray != null) {
                @Suppress("UNCHECKED_CAST")
          Array<Picture>(imagesParcelableArray.size) { index ->
            imagesParcelableArray[index] as Picture
          }
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null still fails here, so the constructor only ever gets a
      // non-null array.
      if (__images == null) {
        throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
      }
      return ImageViewerFragmentArgs(__images)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageViewerFragmentArgs {
      val __images : Array<Picture>?
      if (savedStateHandle.contains("images")) {
        // The value is read as a Parcelable array and recast element by element, the same way
        // fromBundle does it.
        val imagesParcelableArray = savedStateHandle.get<Array<Parcelable?>?>("images")
        __images = if (imagesParcelableArray != null) {
                @Suppress("UNCHECKED_CAST")
          Array<Picture>(imagesParcelableArray.size) { index ->
            imagesParcelableArray[index] as Picture
          }
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
      }
      if (__images == null) {
        throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value")
      }
      return ImageViewerFragmentArgs(__images)
    }
  }
}
