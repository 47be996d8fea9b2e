/*
 * Draws a bar across the view, filled from the left edge in proportion to progress over max, using
 * one paint in the secondary colour. Callers drive it only through the two ContentProgress
 * setters, and each setter triggers a redraw.
 */
package io.brasarel.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import io.brasarel.app.R

class ContentLoadingHorizontalProgress @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttributes: Int = 0
) : View(context, attributeSet, defStyleAttributes), ContentProgress {

    private var progress: Float = 0f
    private var max: Float = 100.0f

    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.brasarel_secondary)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The filled width is the view width scaled by the progress fraction. A 400 px view with
        // progress 25 and max 100 fills 100 px.
        val partial: Float = width * (progress / max)
        canvas.drawRect(0.0f, 0.0f, partial, height.toFloat(), paint)
    }

    override fun setMax(max: Float) {
        this.max = max
        invalidate()
    }

    override fun setProgress(progress: Float) {
        this.progress = progress
        // The bar shows only while progress is strictly between 0 and max, so an idle or finished
        // bar is GONE and takes no space. Calling setMax alone never changes visibility.
        visibility = if ((progress > 0.0f) && (progress < max)) View.VISIBLE else View.GONE
        invalidate()
    }
}
