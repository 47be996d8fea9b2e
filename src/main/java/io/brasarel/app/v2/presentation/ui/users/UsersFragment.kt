/*
 * Shows a searchable, paged list of users and opens a one-to-one chat when a user is tapped. Text
 * from the toolbar's SearchView is written to UsersViewModel.query. The view model's pager
 * supplies paged data to UsersAdapter and a LoadingState that drives the progress bar and a retry
 * Snackbar. onViewCreated sets up the toolbar and the recycler first, then subscribes to the
 * pager.
 */
package io.brasarel.app.v2.presentation.ui.users

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentUsersBinding
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.presentation.ui.users.adapter.UsersAdapter
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.navigate
import io.brasarel.sdk.errors.ServerApiException
import io.brasarel.sdk.paging.LoadingState
import io.brasarel.sdk.paging.State
import io.brasarel.sdk.printToLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class UsersFragment : AppFragment(R.layout.fragment_users) {
    private val binding by viewBinding(FragmentUsersBinding::bind)
    private val viewModel: UsersViewModel by inject()
    private val adapter: UsersAdapter = UsersAdapter(::onUserClick)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu must contain an item with id search whose action view is a SearchView,
        // otherwise this cast throws.
        val searchActionView = menu.findItem(R.id.search).actionView as SearchView
        searchActionView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Both a submit and every text change overwrite the query, and a null text is
                // stored as the empty string.
                viewModel.query = query?:""
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.query = newText?:""
                newText.printToLog("UsersFragment")
                return true
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupData() {
        viewModel.pager.data.watchNotNull(this) {
            adapter.submitData(it)
        }
        viewModel.pager.state.watchNotNull(this) {
            onDataSourceStateChanged(it)
        }
    }

    private fun setupUI() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // onCreateOptionsMenu is called here by hand with the toolbar's own menu, so the search
        // listener is wired to that menu's item.
        binding.toolbar.menu.also {
            requireActivity().menuInflater.also { inflater ->
                onCreateOptionsMenu(
                    it,
                    inflater
                )
            }
        }
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun onDataSourceStateChanged(it: LoadingState) {
        // The Snackbar appears only for an Error state with a non-null error that is not a
        // ServerApiException, and it stays until dismissed; its Retry action asks the pager to
        // retry. The progress bar is updated on every state, whether or not a Snackbar was shown.
        if (it.state == State.Error && it.error != null && it.error !is ServerApiException)
            Snackbar.make(
                requireView(),
                R.string.error_failed_to_load_item,
                Snackbar.LENGTH_INDEFINITE
            ).setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                .setAction("Retry") { viewModel.pager.retry() }
                .show()
        binding.progress.isVisible = it.state == State.Loading
    }

    /**
     * Shows a waiting dialog, asks the view model for a P2P chat id and navigates to that chat.
     * Any Exception from creating the chat or from navigating ends in a toast instead. The dialog
     * is cancelled on both paths, and on success it is cancelled before navigation.
     */
    private fun onUserClick(user: User): Job = launch {
        val progress = Alerts.waiting(requireContext(), false)
        progress.show()
        try {
            val chatId = viewModel.createP2PChat(user.id)
            progress.cancel()
            navigate(Deeplinks.Chat(chatId))
        } catch (e: Exception) {
            toast("Can't create chat with user")
            progress.cancel()
        }
    }
}
