/*
 * Lists channels, each with a notification toggle. The adapter reports each toggle to
 * onPreferenceClick, which passes the channel id and the new state to the view model. The view
 * model's channels LiveData flows back into the adapter through submitList. onReady sets up the
 * toolbar and the list, and handleEvent does nothing.
 */
package io.brasarel.app.ui.settings.channels

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentChannelNotificationsBinding
import io.brasarel.app.ui.settings.channels.adapter.ChannelNotificationAdapter
import io.brasarel.app.views.decorators.HorizontalDivider
import io.brasarel.base.arch.BaseFragment
import io.brasarel.sdk.domain.entity.Channel

class ChannelNotificationFragment :
    BaseFragment<FragmentChannelNotificationsBinding, ChannelNotificationViewModel, Unit>(
        FragmentChannelNotificationsBinding::inflate
    ) {
    /**
     * The adapter is created with the fragment rather than with its view, and setupList attaches
     * it to the list again whenever the view is recreated.
     */
    private val adapter =
        ChannelNotificationAdapter(::onPreferenceClick)

    override val viewModel: ChannelNotificationViewModel by viewModels()

    private fun onPreferenceClick(channel: Channel, enabled: Boolean) {
        viewModel.updateNotificationPreference(channel.id, enabled)
    }

    override fun onReady(savedInstanceState: Bundle?) {
        setupToolbar()
        setupList()
    }

    override fun handleEvent(event: Unit) {

    }

    private fun setupList() {
        binding.settingsList.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, toggle updates redraw in place without change animations.
            it.itemAnimator = null
            it.addItemDecoration(
                HorizontalDivider(
                    requireContext(),
                    R.drawable.divider_gray,
                    R.dimen.story_side_margin,
                    R.dimen.story_side_margin
                )
            )
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a duplicate observer.
        viewModel.channels.observe(viewLifecycleOwner, adapter::submitList)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
