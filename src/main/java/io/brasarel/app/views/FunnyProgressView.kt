/*
 * Animates 100 white dots scattered at random over the view, each growing and shrinking with its
 * own period while running is true. The dots are regenerated from the measured size on every
 * onMeasure. While running, onDraw schedules the next frame about every 16 ms until stop is
 * called.
 */
package io.brasarel.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.kit.base.LOG
import java.util.Random

class FunnyProgressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttributes: Int = 0
) : View(context, attributeSet, defStyleAttributes) {
  
  private class Dot private constructor(val x: Float,
                    val y: Float,
                    val size: Float,
                    val period: Float,
                    val color: Int) {
    
    val start = System.currentTimeMillis()
    
    fun draw(c: Canvas, paint: Paint, time: Long) {
      
      // Pulses between 0 and 1 over one period
      var proportion = (time - start).toFloat() % period / (period / 2)
      if (proportion > 1.0f) {
        proportion = 1 - (proportion - 1);
      }
      
      // Colour and style are set before each circle because every dot draws with the same shared
      // paint.
      paint.color = color
      paint.style = Paint.Style.FILL
      c.drawCircle(x, y, size * proportion, paint)
      
      paint.color = Color.LTGRAY
      paint.style = Paint.Style.STROKE
      c.drawCircle(x, y, size * proportion, paint)
    }
    
    companion object {
      private val random = Random()
      
      fun create(with: Int, height: Int): Dot {
        // The radius ranges from 10 to 29 and the period from 1000 to 2999 ms. nextInt needs
        // positive bounds, which prepareDots ensures before calling create.
        return Dot(x = random.nextInt(with).toFloat(),
                   y = random.nextInt(height).toFloat(),
                   size = random.nextInt(20).plus(10.0f),
                   period = random.nextInt(2000).plus(1000.0f),
                   color = Color.WHITE)
      }
    }
  }
  
  private var mDots: ArrayList<Dot> = ArrayList()
  
  private val mDotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    strokeWidth = 1.0f
  }
  
  private var running = false
  
  private fun prepareDots(with: Int, height: Int) {
    
    mDots.clear()
    if (with <= 0 || height <= 0) return
    (0 until 100).forEach { i -> mDots.add(Dot.create(with, height)) }
  }
  
  override fun onDraw(c: Canvas) {
    super.onDraw(c)
    
    // After stop, the next frame draws nothing and does not repost, which ends the animation loop.
    if (!running) return
    
    val time = System.currentTimeMillis()
    
    mDots.forEach { it.draw(c, mDotPaint, time) }
    postInvalidateDelayed(16)
  }
  
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    
    val widthSize = MeasureSpec.getSize(widthMeasureSpec);
    val heightSize = MeasureSpec.getSize(heightMeasureSpec);
    
    LOG.d("FunnyProgressView", "with: $widthSize, height: $heightSize")
    
    prepareDots(widthSize, heightSize)
  }
  
  fun start() {
    running = true
    postInvalidate()
  }
  
  fun stop() {
    running = false
  }
}
