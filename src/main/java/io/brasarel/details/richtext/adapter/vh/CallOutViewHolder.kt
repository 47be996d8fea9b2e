/*
 * Renders a callout block: create inflates the layout without attaching it to the parent, and bind
 * loads the block's icon into the image view with Coil and sets the block's content on the text
 * view as HTML.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import io.brasarel.details.databinding.RtCallOutBinding
import io.brasarel.details.setHtml
import io.brasarel.sdk.domain.entity.RichText

internal class CallOutViewHolder(
    private val binding: RtCallOutBinding
) : RichTextBlockViewHolder<RichText.Block.Callout>(binding.root) {
    companion object {
        fun create(parent: ViewGroup): CallOutViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RtCallOutBinding.inflate(inflater, parent, false)
            return CallOutViewHolder(binding)
        }
    }

    override fun bind(item: RichText.Block.Callout) {
        // Coil's load on an ImageView replaces any earlier request for that view, so a reused
        // holder does not keep showing the previous block's icon.
        binding.icon.load(item.icon)
        binding.text.setHtml(item.content)
    }
}
