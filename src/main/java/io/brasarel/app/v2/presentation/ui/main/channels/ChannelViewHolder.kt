/*
 * Fills one channel row with the channel's name and image, and hides the icon when the channel has
 * no image.
 */
package io.brasarel.app.v2.presentation.ui.main.channels

import androidx.core.view.isVisible
import coil.load
import io.brasarel.app.databinding.LiChannelChangeBinding
import io.brasarel.base.adapters.list.ListVH
import io.brasarel.sdk.domain.entity.Channel

class ChannelViewHolder(
    private val binding: LiChannelChangeBinding
) : ListVH<Channel>(binding) {
    override fun bind(item: Channel) {
        with(binding) {
            channelName.text = item.name

            channelIcon.apply {
                // Visibility is set on every bind because rows are recycled, and the row's last
                // channel may have left the icon shown or hidden.
                isVisible = item.image != null
                load(item.image)
            }
        }
    }
}
