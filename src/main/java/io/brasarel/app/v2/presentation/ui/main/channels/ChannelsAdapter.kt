/*
 * Shows channels in a recycled list, with one ChannelViewHolder per row, and reports taps through
 * the onSelected callback. Rows count as the same item when their ids match. Their contents count
 * as the same only when the channels are fully equal, so a channel whose fields change is rebound
 * in place.
 */
package io.brasarel.app.v2.presentation.ui.main.channels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import io.brasarel.app.databinding.LiChannelChangeBinding
import io.brasarel.base.adapters.list.ListAdapter
import io.brasarel.base.adapters.list.ListVH
import io.brasarel.sdk.domain.entity.Channel

class ChannelsAdapter(private val onSelected: (Channel) -> Unit) : ListAdapter<ListVH<Channel>, Channel>(DIFFER) {
    override fun onBindViewHolder(holder: ListVH<Channel>, position: Int) {
        super.onBindViewHolder(holder, position)

        // The channel is read at bind time and captured by the click listener, so a tap reports
        // the item now bound to this row; each bind replaces the old listener.
        val channel = getItem(position)
        with(holder) {
            itemView.setOnClickListener { onSelected(channel) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListVH<Channel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LiChannelChangeBinding.inflate(layoutInflater, parent, false)
        return ChannelViewHolder(binding)
    }

    companion object {
        val DIFFER = object : DiffUtil.ItemCallback<Channel>() {
            override fun areItemsTheSame(oldItem: Channel, newItem: Channel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Channel, newItem: Channel) = oldItem == newItem
        }
    }
}
