/*
 * Shows an icon, a title and a description, inflated from a layout into this ConstraintLayout, as
 * a placeholder. The constructor reads the initial icon and texts from the EmptyView styleable
 * attributes and hides the icon when none is given. The setters later replace each part by
 * resource ID.
 */
package io.kit.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.kit.base.extentions.visible
import io.brasarel.base.R

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /*
    ----------------------------------------------------------------------------------------
    PRIVATE
    ----------------------------------------------------------------------------------------
     */

    private val mIcon: ImageView

    private val mTitle: TextView

    private val mDescription: TextView

    init {
        // Inflation must come before the findViewById calls, because the three children exist only
        // once the layout is attached to this view.
        View.inflate(context, R.layout.view_empty, this)

        mIcon = findViewById(R.id.emptyViewIcon)
        mTitle = findViewById(R.id.emptyViewTitle)
        mDescription = findViewById(R.id.emptyViewDescription)

        // Values come only from the given attributes and the theme, since no default style
        // attribute or style resource is passed.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EmptyView, 0, 0
        )

        try {
            mIcon.setImageDrawable(array.getDrawable(R.styleable.EmptyView_empty_icon))
            mTitle.setText(array.getString(R.styleable.EmptyView_empty_title))
            mDescription.setText(array.getString(R.styleable.EmptyView_empty_description))

            // Only the icon is hidden when it is missing; a null title or description simply
            // leaves that text empty.
            if (mIcon.drawable == null) {
                mIcon.visible(false)
            }
        } finally {
            // The array is recycled in finally, so it is returned even when a lookup throws.
            array.recycle()
        }
    }

    /*
    ----------------------------------------------------------------------------------------
    PUBLIC
    ----------------------------------------------------------------------------------------
     */

    fun setDescription(description: Int) {
        // This takes a string resource ID, not text; an unknown ID throws
        // Resources.NotFoundException.
        mDescription.setText(description)
    }

    fun setIcon(drawable: Int) {
        // Visibility is not touched here, so an icon that init marked not visible stays that way.
        mIcon.setImageResource(drawable)
    }

    fun setTitle(title: Int) {
        mTitle.setText(title)
    }

}
