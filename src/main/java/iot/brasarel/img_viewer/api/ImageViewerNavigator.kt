/*
 * Contract for opening a viewer on images, starting at index.
 */
package iot.brasarel.img_viewer.api

import android.view.View

interface ImageViewerNavigator {
    fun navigate(view: View, images: Array<ImageItem>, index: Int)
}
