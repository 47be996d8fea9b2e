/*
 * Handles a picked channel by closing the drawer, giving the channel's id to the view model, then
 * selecting the start tab.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.entity.Channel

internal class ChannelSelectedHandler(
    private val fragment: MainFragment
) : (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        fragment.binding.drawer.close()
        fragment.viewModel.setChannel(channel.id)
        // The start tab is resolved from the fragment's context, so requireContext throws if the
        // fragment is not attached.
        fragment.binding.mainTabsNavigation.selectedItemId = Tabs.Companion.start(fragment.requireContext()).id
    }
}
