/*
 * Binds channels to rows that each hold one notification switch, and passes the user's toggles to
 * a callback. ListAdapter diffs each submitted list using Differ.
 */
package io.brasarel.app.ui.settings.channels.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.brasarel.app.databinding.ItemChannelNotificationBinding
import io.brasarel.sdk.domain.entity.Channel

class ChannelNotificationAdapter(
    val onClick: (Channel, Boolean) -> Unit,
) : ListAdapter<Channel, ChannelNotificationVH>(Differ()) {

    class Differ : DiffUtil.ItemCallback<Channel>() {
        override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean {
            // Returning false makes every row whose id matches be rebound on each submitted list,
            // so switch states follow the new data.
            return false
        }
    }

    override fun onBindViewHolder(holder: ChannelNotificationVH, position: Int) {
        val channel = getItem(position)
        // Only the first row shows the description, so it works as a header for the list.
        holder.binding.description.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.binding.preference.text = channel.name
        // The old listener is removed before isChecked is set, so a recycled row does not report
        // the bound value as a user toggle.
        holder.binding.preference.setOnCheckedChangeListener(null)
        holder.binding.preference.isChecked = channel.notificationEnabled
        // The listener captures this row's channel together with the new checked state.
        holder.binding.preference.setOnCheckedChangeListener { buttonView, isChecked ->
            onClick(channel, isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelNotificationVH {
        return ChannelNotificationVH(
            ItemChannelNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
