/*
 * Inflates the delimiter layout and binds nothing, since this holder uses no data from the block.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import io.brasarel.details.databinding.RtDelimiterBinding
import io.brasarel.sdk.domain.entity.RichText

/** A section break; the layout draws it, there is nothing to bind. */
internal class DelimiterViewHolder(
    binding: RtDelimiterBinding
) : RichTextBlockViewHolder<RichText.Block.Delimiter>(binding.root) {
    companion object {
        fun create(parent: ViewGroup): DelimiterViewHolder =
            DelimiterViewHolder(RtDelimiterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * A no-op. The binding is not kept because no view is ever updated after inflation.
     */
    override fun bind(item: RichText.Block.Delimiter) = Unit
}
