/*
 * Shows the channels from StartChannelsViewModel in a list with gray dividers. Tapping a channel
 * records a SwitchChannelEvent, makes that channel active in the SDK, and navigates to the main
 * screen. Channel updates are collected on the view lifecycle and handed to the adapter.
 */
package io.brasarel.app.ui.start.channels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.SwitchChannelEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentSelectChannelBinding
import io.brasarel.app.ui.start.channels.adapter.ChannelsAdapter
import io.brasarel.app.views.decorators.HorizontalDivider
import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.collectLatest

class SelectChannelFragment : AppFragment(R.layout.fragment_select_channel) {
    private val directions = SelectChannelFragmentDirections
    private val binding by viewBinding(FragmentSelectChannelBinding::bind)
    private val viewModel: StartChannelsViewModel by viewModels()
    /**
     * The adapter is built with the fragment and is reattached to each new view's list in setupUI.
     */
    private val mAdapter = ChannelsAdapter(::onChannelSelected)

    private fun setupUI() {
        binding.channelsList.apply {
            layoutManager = LinearLayoutManager(this@SelectChannelFragment.context)
            adapter = mAdapter
            addItemDecoration(HorizontalDivider(requireContext(),
                dividerId = R.drawable.divider_gray,
                paddingStartId = R.dimen.story_side_margin,
                paddingEndId = R.dimen.story_side_margin))
        }

        // Collection is tied to the view lifecycle and runs only while it is at least started.
        // collectLatest cancels an unfinished submitData when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.channels.collectLatest(mAdapter::submitData)
        }
    }

    /**
     * Tracking and activation run before navigation, so the channel is already active when the
     * main screen opens.
     */
    private fun onChannelSelected(channel: Channel) {
        Analytics.trackEvent(SwitchChannelEvent(channel))
        viewModel.selectChannel(channel)
        findNavController().navigate(directions.openMain())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        backPressedCallback.isEnabled = true
    }
}
