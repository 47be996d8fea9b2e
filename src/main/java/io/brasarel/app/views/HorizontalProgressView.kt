/*
 * Draws a bar from the left edge in the accent color, its width a percentage of the view's width;
 * setting the value redraws the view, and nothing is drawn while it is null.
 */
package io.brasarel.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import io.brasarel.app.R

class HorizontalProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    // A completed progress (100) is reset to 0
    var process: Int? = null
        set(value) {
            field = when(value){
                100 -> 0
                else ->value
            }
            // postInvalidate can be called from any thread, so the value may be set off the UI
            // thread.
            postInvalidate()

        }
    /**
     * Left and top stay 0; onDraw updates only bottom and right, reusing this one instance.
     */
    val rect = Rect(0,0,0,0)
    val paint = Paint().apply {
        color = ContextCompat.getColor(context,R.color.colorAccent)
    }

    override fun onDraw(canvas: Canvas) {
        process?.let { process ->
            rect.bottom = height
            // With a width of 300 and process 40: 300 / 100 = 3.0, times 40 gives a bar from x 0
            // to 120.
            rect.right = ((width.toFloat() / 100F) * process).toInt()
            canvas.drawRect(rect, paint)
        }
    }
}
