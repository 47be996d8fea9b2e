package iot.brasarel.img_viewer.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image of the viewer, by its URL; parcelled into ImageViewerFragmentArgs.
 */
@Parcelize
data class ImageItem(val url: String) : Parcelable
