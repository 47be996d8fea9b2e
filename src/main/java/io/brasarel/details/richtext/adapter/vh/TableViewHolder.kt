/*
 * Builds a table block's rows and cells from a list of string lists each time it binds. Earlier
 * views are cleared first because the holder is reused. When withHeadings is set, only the first
 * row gets the header background, contrast text color and bold wrapping. Each cell's text is set
 * through setHtml and then passed to LinkUtil.applyAll. Empty content gives an empty table, and an
 * empty inner list gives a row with no cells.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import io.kit.base.LinkUtil
import io.brasarel.details.R
import io.brasarel.details.setHtml
import io.brasarel.details.databinding.RtTableBinding
import io.brasarel.details.databinding.RtTableCellBinding
import io.brasarel.details.databinding.RtTableRowBinding
import io.brasarel.sdk.domain.entity.RichText

class TableViewHolder(private val binding: RtTableBinding) :
    RichTextBlockViewHolder<RichText.Block.Table>(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TableViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RtTableBinding.inflate(inflater, parent, false)
            return TableViewHolder(binding)
        }
    }

    override fun bind(item: RichText.Block.Table) {

        // Declared as var because it is switched off after the first row is added.
        var headings = item.withHeadings
        val contentList = item.content

        val inflater = LayoutInflater.from(itemView.context)

        binding.table.removeAllViews()

        contentList.forEach { row: List<String> ->
            val viewRow = RtTableRowBinding.inflate(inflater)

            if (headings) {
                viewRow.root.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.brasarel_teaser_light
                    )
                )
            }

            row.forEach { info: String ->
                val viewCell = RtTableCellBinding.inflate(inflater)

                if (headings) {
                    viewCell.root.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.brasarel_teaser_contrast
                        )
                    )

                    // The cell text is placed inside the bold tags unescaped, so any markup in it
                    // is parsed along with the tags.
                    viewCell.root.setHtml("<b>$info</b>")
                } else {
                    viewCell.root.setHtml(info)
                }

                LinkUtil.applyAll(viewCell.root)
                viewRow.root.addView(viewCell.root)
            }

            // Rows are added in content order, so the first list entry is the heading row.
            binding.table.addView(viewRow.root)
            // Only the first row is styled as the heading
            headings = false
        }
    }
}
