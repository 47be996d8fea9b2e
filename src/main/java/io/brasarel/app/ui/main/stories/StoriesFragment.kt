/*
 * Shows the list of stories and opens a story's details screen when a row is tapped. onViewCreated
 * runs setupUI, which configures the RecyclerView and, while the view is started, feeds the view
 * model's stories to the adapter and maps its load state onto the veil and empty placeholder.
 * Scroll direction drives toolbar visibility through the activity-shared MainViewModel.
 * setupVeilAnimation then prepares the loading veil's placeholder rows.
 */
package io.brasarel.app.ui.main.stories

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentStories2Binding
import io.brasarel.app.utils.android.ScrollDirection
import io.brasarel.app.utils.android.addOnScrollDirectionChangeListener
import io.brasarel.app.utils.recycler.NonScrollingLinearLayoutManager
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToStoryDetailsScreen
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.views.decorators.HorizontalDivider
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StoriesFragment : Fragment(R.layout.fragment_stories_2), Navigation {

    private val binding: FragmentStories2Binding by viewBinding(FragmentStories2Binding::bind)
    private val viewmodel: StoriesViewModel by viewModels()
    /**
     * Shared with the host activity through Koin, so the toolbar flag set here reaches the
     * activity-level screen.
     */
    private val mainVM: MainViewModel by sharedViewModel()

    /**
     * Created with the fragment, so the click callback is bound to this instance.
     */
    private val adapter = StoriesAdapter(::onStoryClick)

    override val screenTitle: String
        get() = getString(R.string.label_menu_stories)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupVeilAnimation()
    }

    private fun onLoadStateChanged(state: ContentRepository.LoadState) {

        // The placeholder shows only for a successful, empty load; Loading or any other state
        // hides it.
        binding.placeholder.root.isVisible = state is ContentRepository.LoadState.Success && state.empty
        binding.veil.isVisible = state is ContentRepository.LoadState.Loading
    }

    fun onStoryClick(story: StoryTable) {
        navigateToStoryDetailsScreen(story.channelId, story.id, story.title)
    }

    private fun setupUI(): Job {

        // Setup the list
        binding.storiesList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                HorizontalDivider(
                    requireContext(),
                    R.drawable.divider_gray,
                    R.dimen.story_side_margin,
                    R.dimen.story_side_margin,
                    )
            )
            // The qualifier is needed because inside apply a bare adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@StoriesFragment.adapter
        }

        // Load stories into adapter
        launchWhenStarted {
            // collectLatest cancels an unfinished submitData when newer data arrives.
            viewmodel.stories.collectLatest { data ->
                adapter.submitData(data)
            }
        }

        // The toolbar hides only while scrolling toward the bottom; any other direction shows it
        // again.
        binding.storiesList.addOnScrollDirectionChangeListener { direction ->
            mainVM.setDisplayToolbar(direction != ScrollDirection.BOTTOM)
        }

        // Observe state changes
        return launchWhenStarted {
            viewmodel.state.collectLatest(::onLoadStateChanged)
        }
    }

    private fun setupVeilAnimation() {
        // Fills the veil with four placeholder rows shown while loading.
        binding.veil.addVeiledItems(4)

        // Remove veil scrolling
        binding.veil.getVeiledRecyclerView().layoutManager =
            NonScrollingLinearLayoutManager(requireContext())
    }
}
