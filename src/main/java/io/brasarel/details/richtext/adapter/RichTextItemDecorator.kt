/*
 * Adds vertical spacing around rich-text blocks. Dimensions are read lazily on first use and
 * truncated to whole pixels.
 */
package io.brasarel.details.richtext.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.details.R

class RichTextItemDecorator(val context: Context): RecyclerView.ItemDecoration() {

    private val start by lazy { context.resources.getDimension(R.dimen.rt_padding_start).toInt() }
    private val end by lazy { context.resources.getDimension(R.dimen.rt_padding_end).toInt() }
    private val between by lazy { context.resources.getDimension(R.dimen.rt_padding_between).toInt() }

    /**
     * Only the item at adapter position 0 gets a top gap. Every item, including the last, gets the
     * same bottom gap.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var pos = parent.getChildViewHolder(view).absoluteAdapterPosition
        if (pos == 0) outRect.top = start
        outRect.bottom = between
    }

}
