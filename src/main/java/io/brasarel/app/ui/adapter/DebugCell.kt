/*
 * Feed cell that shows any bound value in its text view via pretty(), or "[null]" when the value
 * is null.
 */
package io.brasarel.app.ui.adapter

import io.brasarel.app.databinding.CardDebugBinding
import io.brasarel.sdk.pretty

class DebugCell(
    private val binding: CardDebugBinding,
    onAction: (BaseNewsAdapter.Action) -> Unit,
) : NewsCell(binding, onAction) {

    override fun bind(data: Any?) {
        binding.text.text = data?.pretty() ?: "[null]"

    }

}
