/*
 * Shows channels in a RecyclerView list, creating a ChannelViewHolder for each row and reporting
 * taps through the onSelected callback. DIFFER tells the base ListAdapter that two rows are the
 * same channel when their ids match, and that a row changed when the Channel values are no longer
 * equal.
 */
package io.brasarel.app.ui.start.channels.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import io.brasarel.app.databinding.ListItemStartChannelWithImageBinding
import io.brasarel.base.adapters.list.ListAdapter
import io.brasarel.base.adapters.list.ListVH
import io.brasarel.sdk.domain.entity.Channel

class ChannelsAdapter(private val onSelected: (Channel) -> Unit) : ListAdapter<ListVH<Channel>, Channel>(DIFFER) {
    override fun onBindViewHolder(holder: ListVH<Channel>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The item is captured at bind time and the listener is set anew on each bind, so a
        // recycled view reports the channel it now shows.
        getItem(position).let { item ->
            holder.itemView.setOnClickListener {
                onSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListVH<Channel> =
        ListItemStartChannelWithImageBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            ChannelViewHolder(this)
        }

    companion object {
        val DIFFER = object : DiffUtil.ItemCallback<Channel>() {
            override fun areItemsTheSame(oldItem: Channel, newItem: Channel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Channel, newItem: Channel) = oldItem == newItem
        }
    }
}
