package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import io.brasarel.details.databinding.RtDebugBinding
import io.brasarel.sdk.domain.entity.RichText

/** Fallback row for a block kind without its own holder: shows the block as text. */
internal class DebugViewHolder(
    private val binding: RtDebugBinding
) : RichTextBlockViewHolder<RichText.Block>(binding.root) {
    companion object {
        fun create(parent: ViewGroup): DebugViewHolder =
            DebugViewHolder(RtDebugBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bind(item: RichText.Block) {
        binding.root.text = item.toString()
    }
}
