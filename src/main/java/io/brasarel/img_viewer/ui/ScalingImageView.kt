package io.brasarel.img_viewer.ui

import android.content.Context
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Subsampling image view that allows zooming up to ten times.
 */
public class ScalingImageView(context: Context, attr: AttributeSet? = null) : SubsamplingScaleImageView(context, attr) {

    init {
        // Limits zoom to ten screen pixels per source image pixel.
        maxScale = 10F
    }

}
