/*
 * Shows a row with a channel-notifications count. Tapping it opens the channel notifications
 * screen through the navigation controller that hosts the list.
 */
package io.brasarel.app.ui.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.ItemPreferenceChannelsNotificationsBinding
import io.brasarel.app.v2.presentation.ui.settings.Preference

class PreferenceChannelsNotificationsViewHolder(binding: ItemPreferenceChannelsNotificationsBinding) :
    PreferenceViewHolder<ItemPreferenceChannelsNotificationsBinding, Preference.ChannelNotifications>(
        binding
    ) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(parent: ViewGroup): PreferenceViewHolder<ViewBinding, Preference> {
            return PreferenceChannelsNotificationsViewHolder(
                ItemPreferenceChannelsNotificationsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) as PreferenceViewHolder<ViewBinding, Preference>
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: Preference.ChannelNotifications) {
        // The number is turned into text as given, so a count of 3 shows "3".
        binding.count.text = item.count.toString()
        // The listener is set again on each bind, replacing the previous one, so a recycled row
        // keeps a single handler.
        binding.root.setOnClickListener {
            // findNavController searches the row's view ancestors and throws IllegalStateException
            // if none of them has a NavController.
            binding.root.findNavController().navigate(R.id.screen_channel_notifications)
        }
    }
}
