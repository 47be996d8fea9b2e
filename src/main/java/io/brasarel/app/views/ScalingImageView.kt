/*
 * A subsampling zoomable image view whose maximum zoom is raised to ten times at construction.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class ScalingImageView(context: Context, attr: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attr) {
    init {
        maxScale = 10.0f
    }
}
