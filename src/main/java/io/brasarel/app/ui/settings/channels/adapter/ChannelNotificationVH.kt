/*
 * Holds the inflated row binding so the adapter can reach the row's views directly.
 */
package io.brasarel.app.ui.settings.channels.adapter

import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.databinding.ItemChannelNotificationBinding

data class ChannelNotificationVH(val binding: ItemChannelNotificationBinding) : RecyclerView.ViewHolder(binding.root)
