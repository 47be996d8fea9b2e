/*
 * View helpers for list spacing, visibility toggles and reading styled XML attributes.
 */
package io.kit.base.extentions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addVerticalSpace(@DimenRes space: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {

        // The dimension is read once, when the decoration is created, not on each layout pass.
        private val padding = context.resources.getDimension(space)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only visible items get the bottom gap, so hidden rows add no empty space.
            outRect.bottom = when (view.isVisible) {
                true -> padding.toInt()
                false -> 0
            }
        }

    })
}
@Suppress("NOTHING_TO_INLINE")
inline fun View.visible(visible: Boolean) {
    // False sets GONE, not INVISIBLE, so the view also gives up its layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

inline fun View.setVisible(value: Boolean) {
    isVisible = value
}

/**
 * Obtain styled attributes from XML, then recycle the array once you are done.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun AttributeSet.use(context: Context, styleable: IntArray, block: TypedArray.() -> Unit) {
    // Runs the block with the TypedArray as receiver, then recycles it, so the array must not be
    // kept after the block returns.
    val array = context.obtainStyledAttributes(this, styleable)
    array.apply(block).recycle()
}
