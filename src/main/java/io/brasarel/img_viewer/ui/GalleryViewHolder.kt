/*
 * Common base so the adapter can bind any ImageItem to either holder kind.
 */
package io.brasarel.img_viewer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import iot.brasarel.img_viewer.api.ImageItem

abstract class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ImageItem)
}
