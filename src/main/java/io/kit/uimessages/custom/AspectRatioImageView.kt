/*
 * An image view whose height follows its width through a ratio of width to height.
 */
package io.kit.uimessages.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var ratio: Float? = null

    fun setRatio(value: AspectRatio) {
        TODO()
    }

    fun setRatio(value: Float) {
        ratio = value
        // Measurement reads the ratio, so a new layout pass is requested to apply it.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // Height is width divided by ratio, e.g. 300 px at 1.5 gives 200; with no ratio the view
        // is square, and the height spec is ignored.
        val height: Int = ratio?.let { (width / it).toInt() } ?: width
        setMeasuredDimension(width, height)
    }
}
