/*
 * Fills one channel row with the channel's name and its image, loaded through Coil.
 */
package io.brasarel.app.ui.start.channels.adapter

import androidx.core.view.isVisible
import coil.load
import io.brasarel.app.databinding.ListItemStartChannelWithImageBinding
import io.brasarel.base.adapters.list.ListVH
import io.brasarel.sdk.domain.entity.Channel

class ChannelViewHolder(
    private val binding: ListItemStartChannelWithImageBinding
) : ListVH<Channel>(binding) {
    override fun bind(item: Channel) {
        binding.channelName.text = item.name
        // Visibility is set on every bind, so a recycled row never keeps the icon state of the
        // channel it showed before.
        binding.channelIcon.isVisible = item.image != null
        binding.channelIcon.load(item.image)
    }
}
