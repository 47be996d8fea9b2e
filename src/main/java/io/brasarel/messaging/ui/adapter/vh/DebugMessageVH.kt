/*
 * A view holder that inflates the debug item layout and shows a Debug item as the string returned
 * by its pretty() extension, with no other binding.
 */
package io.brasarel.messaging.ui.adapter.vh

import android.view.ViewGroup
import io.brasarel.messaging.ui.adapter.MessageVH
import io.brasarel.messaging.ui.databinding.MsgItemDebugBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.Item
import io.brasarel.sdk.pretty

class DebugMessageVH(parent: ViewGroup) : MessageVH<Item.Debug, MsgItemDebugBinding>(
        MsgItemDebugBinding.inflate(parent.li, parent, false)
) {

    override fun bind(item: Item.Debug) {
        binding.msgText.text = item.pretty()
    }
}
