/*
 * A view holder that reuses the debug item layout to show an Info item's text field in its message
 * text view.
 */
package io.brasarel.messaging.ui.adapter.vh

import android.view.ViewGroup
import io.brasarel.messaging.ui.adapter.MessageVH
import io.brasarel.messaging.ui.databinding.MsgItemDebugBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.Item

class InfoMessageVH(parent: ViewGroup) : MessageVH<Item.Info, MsgItemDebugBinding>(
        MsgItemDebugBinding.inflate(parent.li, parent, false)
) {

    override fun bind(item: Item.Info) {
        binding.msgText.text = item.text
    }
}
