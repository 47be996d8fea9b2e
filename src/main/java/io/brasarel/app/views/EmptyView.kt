/*
 * Inflates a fixed layout of icon, title and description into itself and fills those three
 * children from XML attributes at construction. After that, each setter replaces one part from a
 * resource ID.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.brasarel.app.R
import io.brasarel.app.utils.visible

class EmptyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttributes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttributes) {

    private val mIcon: ImageView
    private val mTitle: TextView
    private val mDescription: TextView

    init {
        inflate(context, R.layout.view_empty, this)

        mIcon = findViewById(R.id.emptyViewIcon)
        mTitle = findViewById(R.id.emptyViewTitle)
        mDescription = findViewById(R.id.emptyViewDescription)

        // Reads the EmptyView attributes given in XML. The finally block returns the typed array
        // even if one of the setters throws.
        context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.EmptyView, 0, 0
        ).apply {
            try {
                mIcon.setImageDrawable(getDrawable(R.styleable.EmptyView_empty_icon))
                mTitle.text = getString(R.styleable.EmptyView_empty_title)
                mDescription.text = getString(R.styleable.EmptyView_empty_description)
                // If the icon attribute is absent, the drawable is null, and the icon view is then
                // passed to the visible helper with false.
                if (mIcon.drawable == null) {
                    mIcon.visible(false)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setDescription(description: Int) {
        mDescription.setText(description)
    }

    fun setIcon(drawable: Int) {
        mIcon.setImageResource(drawable)
    }

    fun setTitle(title: Int) {
        mTitle.setText(title)
    }
}
