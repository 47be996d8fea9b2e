package io.kit.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.kit.base.extentions.use
import io.kit.base.extentions.visible
import io.brasarel.base.R

class MediaImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /* PRIVATE -------------------------------------------------------------------------------- */

    private val mImage: ImageView

    @Suppress("MemberVisibilityCanBePrivate")
    val image: ImageView
        get() = mImage

    private val mCopyright: TextView

    /**
     * Null means there is no ratio; onMeasure then keeps the height from its spec.
     */
    private var mRatio: Float? = null

    /**
     * This reads 0 when unset, so through the getter an unset ratio cannot be told apart from a
     * ratio of 0.
     */
    var ratio: Float
        get() = mRatio ?: 0.0f
        set(value) {
            mRatio = value
            requestLayout()
        }

    /* PROTECTED ------------------------------------------------------------------------------ */

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)

        // The ratio is height per width: a width of 300 with a ratio of 0.5 gives a height of 150.
        val measuredHeight = mRatio?.let {
            (measuredWidth * it).toInt()
        } ?: MeasureSpec.getSize(heightMeasureSpec)

        // Both sizes are passed down as EXACTLY, even when the parent gave AT_MOST or UNSPECIFIED.
        // With UNSPECIFIED, the size read from the spec may be 0.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    /* PUBLIC --------------------------------------------------------------------------------- */

    @SuppressLint("SetTextI18n")
    fun setCopyright(copyright: String?) {
        mCopyright.text = "\u00a9$copyright"
        // The text is always set; visibility alone decides whether it shows.
        mCopyright.visible(!copyright.isNullOrEmpty())
    }

    /* INIT --------------------------------------------------------------------------------- */

    init {

        View.inflate(context, R.layout.view_media_image, this)

        mImage = findViewById(R.id.view_media_image_image)
        mCopyright = findViewById(R.id.view_media_image_copyright)
        // The shadow is drawn behind the caption text, offset 2.5 pixels right and down, with a
        // blur radius of 5.
        mCopyright.paint.setShadowLayer(5.0f, 2.5F, 2.5F, Color.BLACK)

        // -1 marks a missing aspect ratio attribute
        attrs?.use(context, R.styleable.MediaImage) {
            // Example: an attribute of 1.5 makes the view 1.5 times as tall as it is wide. An
            // attribute set to exactly -1 is also treated as missing.
            mRatio = getFloat(R.styleable.MediaImage_media_aspect_ratio, -1f).let { ratio ->
                if (ratio == -1f) null else ratio
            }
        }
    }
}
