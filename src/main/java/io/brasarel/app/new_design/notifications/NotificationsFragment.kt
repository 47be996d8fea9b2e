/*
 * Shows the view model's paged notes in a list and calls setNotesRead each time the fragment
 * starts. Note pages flow into the adapter, whose load states drive an empty view and an
 * indefinite error snackbar whose retry refreshes the adapter. Each channel id emission scrolls
 * the list back to the top.
 */
package io.brasarel.app.new_design.notifications

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentNotificationsOldBinding
import io.brasarel.app.v2.presentation.ui.main.notes.NotesPaddingDecorator
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NotesPagedAdapter
import io.brasarel.base.arch.BaseFragment
import io.brasarel.base.ui.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest

class NotificationsFragment : BaseFragment<FragmentNotificationsOldBinding, NotificationsViewModel, NotificationsEvents>(FragmentNotificationsOldBinding::inflate) {
    override val viewModel: NotificationsViewModel by viewModels()

    private val adapter = NotesPagedAdapter()
    /**
     * Built in onReady before the load-state collector starts, since that collector shows or
     * dismisses it.
     */
    private lateinit var snackBar: Snackbar

    override fun handleEvent(event: NotificationsEvents) {

    }

    override fun onReady(savedInstanceState: Bundle?) {
        snackBar = Snackbar.make(binding.root, R.string.error_unknown_error, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.action_retry) {
                adapter.refresh()
            }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(NotesPaddingDecorator())

        launchWhenStarted {
            viewModel.channelId.collectLatest {
                binding.recycler.scrollToPosition(0)
            }
        }

        launchWhenStarted {
            // The empty view shows only when none of the three states is Loading and the adapter
            // holds no items. The snackbar shows if any state is Error and is dismissed otherwise.
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.notificationsEmptyView.isVisible = listOf(loadStates.append, loadStates.prepend, loadStates.refresh)
                    .filterIsInstance<LoadState.Loading>()
                    .firstOrNull() == null && adapter.itemCount == 0

                listOf(loadStates.append, loadStates.prepend, loadStates.refresh)
                    .filterIsInstance<LoadState.Error>()
                    .firstOrNull()
                    ?.let { snackBar.show() } ?: snackBar.dismiss()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the previous submitData call when a new page set arrives.
            viewModel.notes.collectLatest { notes ->
                adapter.submitData(notes)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the fragment calls it again.
        viewModel.setNotesRead()
    }
}
