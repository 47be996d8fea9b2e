/*
 * Binds a code block's content to the code view of an RtCodeBinding.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import io.brasarel.details.databinding.RtCodeBinding
import io.brasarel.sdk.domain.entity.RichText

/** A code block, shown as plain monospace text that scrolls sideways. */
internal class CodeViewHolder(
    private val binding: RtCodeBinding
) : RichTextBlockViewHolder<RichText.Block.Code>(binding.root) {
    companion object {
        /**
         * Inflates with parent for layout params but does not attach the view to it.
         */
        fun create(parent: ViewGroup): CodeViewHolder =
            CodeViewHolder(RtCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Sets the text on every bind, so a reused holder shows only the new block's content.
     */
    override fun bind(item: RichText.Block.Code) {
        binding.code.text = item.content
    }
}
