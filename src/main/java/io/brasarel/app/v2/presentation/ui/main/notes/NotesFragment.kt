/*
 * Shows the user's notes in a list, backed by the notes view model owned by the activity-shared
 * main view model. When the view is created, the toolbar back button pops the back stack, the
 * recycler gets its layout, adapter and padding, and two collectors run while the view is started.
 * One scrolls to the top on every channel emission. The other hands each notes emission to the
 * adapter and updates the empty and loading views.
 */
package io.brasarel.app.v2.presentation.ui.main.notes

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentNotificationsBinding
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NotesAdapter
import io.brasarel.base.ui.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * [Fragment] to display all notifications for a user.
 */
class NotesFragment : AppFragment(R.layout.fragment_notifications) {
    private val binding by viewBinding(FragmentNotificationsBinding::bind)
    private val mainVm by sharedViewModel<MainViewModel>()
    /**
     * Taken from the shared main view model on first use, so this screen drives the same notes
     * instance as the main screen.
     */
    private val vm: NotesViewModel by lazy { mainVm.notesVM }

    private val adapter = NotesAdapter()
    override fun onPause() {
        super.onPause()
        // Called on both pause and resume, so notes that arrived while the screen was shown are
        // marked read again on leaving.
        vm.setNotesRead()
    }

    override fun onResume() {
        super.onResume()
        vm.setNotesRead()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@NotesFragment.adapter
            addItemDecoration(NotesPaddingDecorator())
        }

        launchWhenStarted {
            // The newest channel wins, so switching channels always starts the list at its first
            // item.
            vm.channelId.collectLatest {
                binding.recycler.scrollToPosition(0)
            }
        }

        launchWhenStarted {
            vm.notes.collectLatest { notes ->
                adapter.submitData(notes)

                val noNotes = notes.isEmpty()
                binding.notificationsEmptyView.isVisible = noNotes
                // Hidden on the first emission and never shown again, even when the list is empty.
                binding.loadingIndicator.isGone = true
            }
        }
    }
}
