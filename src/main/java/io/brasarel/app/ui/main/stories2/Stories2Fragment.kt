/*
 * Shows the stories2 pages of StoriesViewModel in a StoriesAdapter and opens story details on a
 * tap. A veil of four placeholder rows shows while the content load is in progress. An empty
 * placeholder shows once the load has succeeded with no rows.
 */
package io.brasarel.app.ui.main.stories2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentStories2Binding
import io.brasarel.app.ui.main.stories.StoriesAdapter
import io.brasarel.app.ui.main.stories.StoriesViewModel
import io.brasarel.app.utils.recycler.NonScrollingLinearLayoutManager
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToStoryDetailsScreen
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * The second stories tab: the channel's stories marked for the second mix tab, in the same list
 * as the stories tab.
 */
class Stories2Fragment : Fragment(R.layout.fragment_stories_2), Navigation {

    private val binding by viewBinding(FragmentStories2Binding::bind)
    private val viewmodel: StoriesViewModel by viewModels()
    /**
     * The adapter is built with the fragment rather than the view, so it outlives view recreation
     * and is attached again in onViewCreated.
     */
    private val adapter = StoriesAdapter(::onStoryClick)

    override val screenTitle: String
        get() = getString(R.string.label_menu_stories)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.storiesList.layoutManager = LinearLayoutManager(requireContext())
        binding.storiesList.adapter = adapter
        binding.veil.addVeiledItems(4)
        // The veil's own list cannot scroll, so the placeholder rows stay fixed.
        binding.veil.getVeiledRecyclerView().layoutManager = NonScrollingLinearLayoutManager(requireContext())

        launchWhenStarted { viewmodel.stories2.collectLatest { adapter.submitData(it) } }
        launchWhenStarted {
            // onStart emits once, so the combined flow fires before any page arrives; later page
            // updates check itemCount again against the same load state. For example, Success with
            // 0 items shows the placeholder and Success with 5 items hides it.
            viewmodel.state.combine(adapter.onPagesUpdatedFlow.onStart { emit(Unit) }) { state, _ -> state }.collectLatest { state ->
                binding.placeholder.root.isVisible =
                    state is ContentRepository.LoadState.Success && adapter.itemCount == 0
                // Any state other than Loading hides the veil.
                binding.veil.isVisible = state is ContentRepository.LoadState.Loading
            }
        }
    }

    private fun onStoryClick(story: StoryTable) {
        navigateToStoryDetailsScreen(story.channelId, story.id, story.title)
    }
}
