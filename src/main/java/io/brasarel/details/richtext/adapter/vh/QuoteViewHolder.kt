/*
 * Binds a quote block's HTML text and caption, then switches the layout between a centered and a
 * left-aligned style. Each alignment branch sets the gravity, both rule lines' visibility and the
 * quote icon's bias. Because the holder is reused, this keeps a recycled view from keeping the
 * previous block's look.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import io.brasarel.details.setHtml
import io.brasarel.details.databinding.RtQuoteBinding
import io.brasarel.sdk.domain.entity.RichText

class QuoteViewHolder(private val binding: RtQuoteBinding) :
    RichTextBlockViewHolder<RichText.Block.Quote>(binding.root) {

    companion object {
        fun create(parent: ViewGroup): QuoteViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RtQuoteBinding.inflate(inflater, parent, false)
            return QuoteViewHolder(binding)
        }
    }

    override fun bind(item: RichText.Block.Quote) {
        binding.quote.setHtml(item.text)
        binding.caption.setHtml(item.caption)

        when (item.alignment) {
            RichText.Block.Quote.Alignment.Center -> {
                binding.quote.gravity = Gravity.CENTER
                binding.caption.gravity = Gravity.CENTER
                binding.quoteLineLeft.visibility = View.GONE
                binding.quoteLineTop.visibility = View.VISIBLE
                // A horizontal bias of 0.5 places the quote icon midway between its constraints.
                // Assigning the params back makes the view lay out again with the new bias.
                binding.imQuote.also {
                    (it.layoutParams as ConstraintLayout.LayoutParams).also { params ->
                        params.horizontalBias = 0.5f
                        it.layoutParams = params
                    }
                }
            }
            RichText.Block.Quote.Alignment.Left -> {
                binding.quote.gravity = Gravity.START
                binding.caption.gravity = Gravity.START
                binding.quoteLineLeft.visibility = View.VISIBLE
                binding.quoteLineTop.visibility = View.GONE
                binding.imQuote.also {
                    (it.layoutParams as ConstraintLayout.LayoutParams).also { params ->
                        params.horizontalBias = 0.0f
                        it.layoutParams = params
                    }
                }
            }
        }
    }
}
