/*
 * Sizes a frame so its height follows its measured width through a width-to-height ratio. The
 * ratio comes from the "ratio" styled attribute in XML or from the property at runtime. The
 * measure pass replaces the height spec with an exact height derived from the width, so children
 * get that fixed height.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import io.brasarel.app.R

class AspectRatioFrameLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var ratio: Float = 1f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * The incoming height spec is ignored. With a width of 300 and a ratio of 1.5, the height
     * becomes exactly 200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / ratio).toInt(), MeasureSpec.EXACTLY
            )
        )
    }

    init {

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AspectRatioFrameLayout,
            0,
            0
        ).apply {
                // For example, "16:9" gives about 1.78, while "abc" or "1:2:3" gives 1. Any
                // exception is only printed, and the ratio stays at its default.
                try {
                    // Ratio is given as "width:height"; anything else falls back to 1:1
                    ratio = (getString(R.styleable.AspectRatioFrameLayout_ratio) ?: "1:1")
                        .split(":")
                        .takeIf { it.size == 2 && it.all { i -> i.toFloatOrNull() != null } }
                        ?.let { (it[0].toFloat() / it[1].toFloat()) }
                        ?: 1f

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }
}
