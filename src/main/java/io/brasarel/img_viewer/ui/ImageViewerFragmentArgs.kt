/*
 * Carries the image viewer screen's arguments, an image array and a starting index, between a
 * Navigation Bundle or SavedStateHandle and a typed object. Both writers store under the keys
 * "images" and "index", and both readers look up the same keys, so the key strings must match
 * across all four methods. A missing images entry throws IllegalArgumentException, while a missing
 * index falls back to 0.
 */
package io.brasarel.img_viewer.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import iot.brasarel.img_viewer.api.ImageItem

/**
 * The arguments for the image viewer screen.
 *
 * @property [images] The list of images to show.
 * @property [index] The index of the image to show first.
 */
public data class ImageViewerFragmentArgs(
    public val images: Array<ImageItem>,
    public val index: Int = 0
) : NavArgs {

    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("images", this.images)
        result.putInt("index", this.index)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["images"] = this.images
        result["index"] = this.index
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ImageViewerFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before the
            // parcelable array below is read.
            bundle.classLoader = ImageViewerFragmentArgs::class.java.classLoader
            val __images : Array<ImageItem>?
            if (bundle.containsKey("images")) {
                val __paramValue = bundle.getParcelableArray("images")
                // The array comes back typed as Parcelable, so each element is cast to ImageItem;
                // an entry of another type fails the cast with ClassCastException.
                __images = __paramValue?.map {
                    it as ImageItem
                }?.toTypedArray()
                if (__images == null)
                throw IllegalArgumentException(
                "Argument \"images\" is marked as non-null but was passed a null value.")
            }
            else {
                throw IllegalArgumentException(
                "Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            val __index : Int
            // Index is optional: without the key it defaults to 0, the first image.
            __index = if (bundle.containsKey("index")) {
                bundle.getInt("index")
            }
            else {
                0
            }
            return ImageViewerFragmentArgs(__images, __index)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ImageViewerFragmentArgs { val __images : Array<ImageItem>?
            if (savedStateHandle.contains("images")) {
                val __paramValue = savedStateHandle.get<Array<Parcelable>?>("images")
                __images = __paramValue?.map {
                    it as ImageItem
                }?.toTypedArray()
                if (__images == null)
                throw IllegalArgumentException(
                "Argument \"images\" is marked as non-null but was passed a null value")
            }
            else {
                throw IllegalArgumentException(
                "Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            val __index : Int
            __index = if (savedStateHandle.contains("index")) {
                // A present key holding null is rejected here rather than defaulted to 0.
                savedStateHandle.get<Int?>("index")
                ?: throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
            }
            else {
                0
            }
            return ImageViewerFragmentArgs(__images, __index)
        }
    }
}
