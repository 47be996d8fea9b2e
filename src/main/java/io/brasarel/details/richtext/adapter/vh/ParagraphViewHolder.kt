/*
 * Inflates RtParagraphBinding and shows a paragraph block's text in its root TextView.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import io.brasarel.details.databinding.RtParagraphBinding
import io.brasarel.details.setHtml
import io.brasarel.sdk.domain.entity.RichText

/** A paragraph of HTML text with tappable links. */
internal class ParagraphViewHolder(
    private val binding: RtParagraphBinding
) : RichTextBlockViewHolder<RichText.Block.Paragraph>(binding.root) {
    companion object {
        fun create(parent: ViewGroup): ParagraphViewHolder =
            ParagraphViewHolder(RtParagraphBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bind(item: RichText.Block.Paragraph) {
        // Replaces the root's content on every bind, so a reused holder keeps nothing from the
        // block it showed before.
        binding.root.setHtml(item.text)
    }
}
