package io.brasarel.messaging.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import io.brasarel.messaging.ui.models.Item

/** Rows are the same item when kind and id match; contents compare by equality. */
object MessageDiffer : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = when {
        oldItem is Item.Message && newItem is Item.Message -> oldItem.id == newItem.id
        oldItem is Item.Info && newItem is Item.Info -> oldItem.id == newItem.id
        else -> oldItem === newItem
    }

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
}
