/*
 * Generic RecyclerView holder base: subclasses render one item type in bind and report clicks
 * through a replaceable callback that defaults to a no-op.
 */
package io.brasarel.messaging.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.models.Item

/**
 * Base View Holder
 */
abstract class MessageVH<I : Item, VB: ViewBinding>(protected val binding: VB)
    : RecyclerView.ViewHolder(binding.root) {

    var click: (ClickEvent) -> Unit = {}
    abstract fun bind(item: I)
}
