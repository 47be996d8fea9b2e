/*
 * Renders a checklist block by rebuilding one child row per entry inside the root layout on every
 * bind. bind clears the old rows, inflates each new row straight into the root, sets its HTML text
 * and a checked or unchecked box image, and spaces the rows apart with a bottom margin read once
 * from a dimension resource.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import io.brasarel.details.R
import io.brasarel.details.databinding.RtCheckListBinding
import io.brasarel.details.databinding.RtCheckListItemBinding
import io.brasarel.details.setHtml
import io.brasarel.sdk.domain.entity.RichText

internal class CheckListViewHolder(
    private val binding: RtCheckListBinding
) : RichTextBlockViewHolder<RichText.Block.CheckList>(binding.root) {
    companion object {
        fun create(parent: ViewGroup): CheckListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RtCheckListBinding.inflate(inflater, parent, false)
            return CheckListViewHolder(binding)
        }
    }

    private val li by lazy { LayoutInflater.from(itemView.context) }
    private val padding by lazy { itemView.resources.getDimension(R.dimen.rt_item_padding).toInt() }

    override fun bind(item: RichText.Block.CheckList) {
        // Drops the rows from a previous bind; a reused holder would otherwise append the new
        // entries after the old ones.
        binding.root.removeAllViews()
        // Pairs each entry with whether it is the last one, e.g. three entries give false, false,
        // true; inside the lambda, item names the entry and hides the block parameter.
        item.items.mapIndexed { i, value -> (i == item.items.lastIndex) to value }.forEach { (last, item) ->
            val contentBinding = RtCheckListItemBinding.inflate(li, binding.root, true)
            contentBinding.text.setHtml(item.text)
            contentBinding.checkbox.setImageResource(if (item.checked) R.drawable.rt_checkbox_cheked else R.drawable.rt_checkbox_uncheked)

            // Every entry except the last one gets bottom spacing
            if (!last) {
                // The row's params come from inflating it into binding.root, so this cast holds
                // only while that root is a LinearLayout.
                contentBinding.root.layoutParams = (contentBinding.root.layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = padding
                }
            }
        }
    }
}
