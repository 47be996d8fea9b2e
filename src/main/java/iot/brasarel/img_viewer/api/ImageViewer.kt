/*
 * Gathers image URLs and a start index through chained calls, then hands them to a navigator that
 * Koin injects on first use.
 */
package iot.brasarel.img_viewer.api

import android.view.View
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ImageViewer : KoinComponent {
    private val navigator: ImageViewerNavigator by inject()
    private val images: MutableList<ImageItem> = mutableListOf()

    /**
     * Passed on unchanged; nothing clamps it to the list size.
     */
    private var index: Int = 0
    fun addImages(urls: List<String>): ImageViewer {
        images.addAll(urls.map { ImageItem(it) })
        return this
    }

    fun navigate(view: View) {
        navigator.navigate(view, images.toTypedArray(), index)
    }

    fun setStartIndex(index: Int): ImageViewer {
        this.index = index
        return this
    }

}
