/*
 * Renders a header block as a single text view; bind chooses a text appearance from the header
 * level first and then sets the HTML text.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import io.brasarel.details.R
import io.brasarel.details.databinding.RtHeaderBinding
import io.brasarel.details.setHtml
import io.brasarel.sdk.domain.entity.RichText

internal class HeaderViewHolder(
    private val binding: RtHeaderBinding
) : RichTextBlockViewHolder<RichText.Block.Header>(binding.root) {
    companion object {
        fun create(parent: ViewGroup): HeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RtHeaderBinding.inflate(inflater, parent, false)
            return HeaderViewHolder(binding)
        }
    }

    override fun bind(item: RichText.Block.Header) {
        // Levels 1 to 6 map to styles H1 to H6, and any other level, such as 0 or 7, falls back to
        // H1. The style is applied again on every bind, so a reused holder takes on the new
        // level's look.
        binding.root.setTextAppearance(itemView.context, when (item.level) {
            1 -> R.style.RichText_Header_H1
            2 -> R.style.RichText_Header_H2
            3 -> R.style.RichText_Header_H3
            4 -> R.style.RichText_Header_H4
            5 -> R.style.RichText_Header_H5
            6 -> R.style.RichText_Header_H6
            else -> R.style.RichText_Header_H1
        })

        binding.root.setHtml(item.text)
    }
}
