/*
 * Opens the image viewer by packing the images and starting index into a Bundle through
 * ImageViewerFragmentArgs, then navigating the view's NavController to the iv_navigation
 * destination.
 */
package io.brasarel.img_viewer.ui

import android.view.View
import androidx.navigation.findNavController
import iot.brasarel.img_viewer.api.ImageItem
import iot.brasarel.img_viewer.api.ImageViewerNavigator

/**
 * Implementation of [ImageViewerNavigator] based on Navigation.
 */
public class ImageViewerNavigatorImpl : ImageViewerNavigator {

    override fun navigate(view: View, images: Array<ImageItem>, index: Int) {
        val navController = view.findNavController()
        val args = ImageViewerFragmentArgs(images = images, index = index).toBundle()
        navController.navigate(R.id.iv_navigation, args)
    }
}
