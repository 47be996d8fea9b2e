/*
 * Renders a nested list block by inflating one row per element and recursing into each element's
 * children inside that row's sublist container. Ordered lists show a dotted number path built from
 * the 1-based index at each depth; unordered ones show a dot. bind clears old rows first because
 * the holder is reused.
 */
package io.brasarel.details.richtext.adapter.vh

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import io.brasarel.details.R
import io.brasarel.details.setHtml
import io.brasarel.details.databinding.RtListBinding
import io.brasarel.details.databinding.RtListUnorderedBinding
import io.brasarel.sdk.domain.entity.RichText

class ListViewHolder(private val binding: RtListBinding) :
    RichTextBlockViewHolder<RichText.Block.List>(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RtListBinding.inflate(inflater, parent, false)
            return ListViewHolder(binding)
        }
    }

    private val li: LayoutInflater by lazy {
        LayoutInflater.from(itemView.context)
    }

    /**
     * Inflates one element's row into root, then repeats for each child at level + 1. Each child's
     * indexes extend the parent's path with the child's own 1-based position. For example, the
     * first child of the second top-level element gets [2, 1]. Recursion stops at elements with no
     * items.
     */
    private fun fill(
        root: LinearLayout,
        style: RichText.Block.List.Style,
        level: Int,
        indexes: List<Int>,
        item: RichText.Block.List.Element,
        addPadding: Boolean
    ) {
        Log.d("ListViewHolder", "level = $level, indexes = $indexes, addPadding = $addPadding")

        // Because attachToRoot is true, the row joins root at once, so the order of inflation is
        // the display order. The params cast holds because root is always a LinearLayout.
        RtListUnorderedBinding.inflate(li, root, true).apply {
            (this.root.layoutParams as LinearLayout.LayoutParams).also {
                // Only the last top-level element gets rt_item_padding. Every other element,
                // including each nested one, gets rt_item_padding_between, since the recursive
                // call always passes false.
                it.bottomMargin =
                    (if (addPadding) {
                        this.root.resources.getDimension(R.dimen.rt_item_padding)
                    } else {
                        this.root.resources.getDimension(R.dimen.rt_item_padding_between)
                    }).toInt()
                this.root.layoutParams = it
            }

            text.setHtml(item.content)

            when (style) {
                RichText.Block.List.Style.Unordered -> {
                    dot.visibility = View.VISIBLE
                    this.level.visibility = View.GONE
                }
                RichText.Block.List.Style.Ordered -> {
                    dot.visibility = View.GONE
                    this.level.visibility = View.VISIBLE

                    // With indexes [2, 1], the label becomes "2.1.".
                    this.level.text = indexes.joinToString(separator = ".", postfix = ".")
                }
            }

            item.items.forEachIndexed { indexSub, itemSub ->
                fill(
                    sublist,
                    style,
                    level + 1,
                    indexes + (indexSub + 1),
                    itemSub,
                    false
                )
            }
        }
    }

    override fun bind(item: RichText.Block.List) {
        // Without this, a recycled holder would add the new rows after the previous block's rows.
        binding.root.removeAllViews()
        item.items.forEachIndexed { index, element ->
            fill(binding.root, item.style, 0, listOf(index + 1), element, item.items.lastIndex == index)
        }
    }
}
