/*
 * Search screen with an autocomplete query field. While the field is blank it shows the saved
 * query history, and once it has text it shows a paged list of matching posts. Each text change is
 * passed to the view model's search, and the posts flow that comes back is fed into the paging
 * adapter, whose load states switch between the empty, error, list and refresh views. History,
 * autocomplete suggestions, reactions and translations are collected from their own flows into
 * their own adapters. The window's soft input mode is saved in onStart and restored in onStop.
 */
package io.brasarel.app.ui.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.extentions.addVerticalSpace
import io.kit.base.extentions.getSoftInputMode
import io.kit.base.extentions.hideKeyboard
import io.kit.base.extentions.showKeyboard
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentSearchPostsBinding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.ClickEvent
import io.brasarel.app.ui.adapter.NewsPagingAdapter
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToStoryDetailsScreen
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.config.Configuration
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.search.ui.PostSearchLoadStateAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import androidx.paging.LoadState

class SearchFragment : Fragment(R.layout.fragment_search_posts), Navigation {

    private val config: Configuration by inject()

    private val binding by viewBinding(FragmentSearchPostsBinding::bind)
    private val viewmodel: SearchViewModel by viewModels()

    /**
     * Stays null until the first onStart, so onStop restores the input mode only after one has
     * been captured.
     */
    private var prevInputMethod: Int? = null
    /**
     * Takes the data and load-state calls. searchAdapter, which wraps it, is the one attached to
     * the RecyclerView.
     */
    private val adapter = NewsPagingAdapter(this::onItemAction)
    /**
     * Adds a load-state footer whose retry goes back to the inner paging adapter, so a failed page
     * append can be retried from the list's end.
     */
    private val searchAdapter = adapter.withLoadStateFooter(
        PostSearchLoadStateAdapter { adapter.retry() },
    )
    private val historyAdapter = SearchQueriesAdapter(this::onHistoryItemClick)
    private val args: SearchFragmentArgs by navArgs()

    private fun onClick(event: ClickEvent) {
        when (event) {
            is ClickEvent.PostClickEvent.MoreActionsClick -> showCardActionsPopup(
                this,
                event.view,
                event.post
            )

            is ClickEvent.PostClickEvent.PostCommentLongClick -> {
                // When abuse reports are turned off in the configuration, a long click on a
                // comment does nothing.
                if (config.abuseReports.isEnabled) {
                    findNavController().navigate(Deeplinks.AbuseReports.ReportOnComment(event.comment.id))
                }
            }

            else -> {}
        }
    }

    /**
     * The clicked view is ignored. The like is addressed by story id, post id and comment id.
     */
    private fun onCommentLike(view: View, post: PostTable, comment: PostTable.PostComment) {
        viewmodel.likeComment(post.story.id, post.id, comment.id)
    }

    private fun onHistoryItemClick(action: SearchQueriesAdapter.Action) {
        requireActivity().hideKeyboard()
        when (action) {
            is SearchQueriesAdapter.Action.OnSelect -> {
                // Setting the text fires the doOnTextChanged listener, which runs the search and
                // swaps the history for the result list. Focus then moves to the list so the field
                // no longer holds it.
                binding.search.query.setText(action.item.query)
                binding.newsList.requestFocus()
            }
            is SearchQueriesAdapter.Action.OnUnpin -> viewmodel.unPinQuery(action.item)
            is SearchQueriesAdapter.Action.OnOptionClick -> {
                // Passes the dialog's choice, delete or pin, to the view model for the chosen
                // history item.
                OptionsDialog(action.item) {
                    when (it) {
                        is OptionsDialog.Action.DeleteQuery -> viewmodel.deleteQuery(it.item)
                        is OptionsDialog.Action.PinQuery -> viewmodel.pinQuery(it.item)
                    }
                }.show(childFragmentManager, "")
            }
            SearchQueriesAdapter.Action.ClearAll -> viewmodel.deleteHistory()
        }
    }

    private fun onItemAction(action: BaseNewsAdapter.Action) {
        when (action) {
            is BaseNewsAdapter.Action.OnTagClick -> {
                // The tag feed opens in the SDK's active channel, not in the channelId from this
                // screen's arguments.
                val activeChannel = Brasarel.activeChannel
                val tag = action.tag
                findNavController().navigate(
                    R.id.screen_tags_feed,
                    TagsFeedFragmentArgs(activeChannel, tag.id, tag.name).toBundle()
                )
            }
            else -> {}
        }
    }

    private fun onReactionClick(
        view: View,
        post: PostTable,
        reactions: ReactionsTable.Reactions,
    ) {
        // The view model's react receives the post and its reactions from the popup's callback.
        showReactionsPopup(view) { viewmodel.react(post, reactions, this) }
    }

    private fun setupResultList() {
        binding.newsList.adapter = searchAdapter
        binding.newsList.layoutManager = LinearLayoutManager(requireContext())
        binding.newsList.addVerticalSpace(R.dimen.card_padding)
        // Turns off item animations, so changes to reactions and translations redraw rows in
        // place.
        binding.newsList.itemAnimator = null

        binding.refresh.setOnRefreshListener { adapter.refresh() }

        // Passes whether the tapped view was an ImageView, which tells an image tap apart from a
        // tap elsewhere on the card.
        adapter.onPostClick = { view, post -> navToPostDetails(post, view is ImageView) }
        adapter.onTranslateClick = { _, post -> viewmodel.translate(post) }
        adapter.onUserClick = { _, id -> findNavController().navigate(Deeplinks.Users.Profile(id)) }
        adapter.onReactionsClick = this::onReactionClick
        adapter.onCommentLike = this::onCommentLike
        adapter.click = this::onClick
        adapter.onStoryClick = { _, story ->
            this.navigateToStoryDetailsScreen(Brasarel.activeChannel, story.id, story.name)
        }

        // launchWhenStarted pauses collection below STARTED. collectLatest drops the previous
        // submission when a new PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewmodel.posts.collectLatest {
                adapter.submitData(lifecycle, it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Example: for the query "cat" with zero results, refresh is NotLoading, the end of
            // pagination is reached and itemCount is 0. showEmpty is then true, so the list hides
            // and the empty view shows. For a blank query, the list still hides but the empty view
            // stays hidden, and the text listener shows the history.
            adapter.loadStateFlow.collectLatest { states ->
                val showEmpty =
                    (states.source.refresh is LoadState.NotLoading
                            && states.append.endOfPaginationReached
                            && adapter.itemCount == 0
                            )
                binding.empty.root.isVisible = showEmpty && !binding.search.query.text.isNullOrBlank()
                binding.error.root.isVisible = (states.source.refresh is LoadState.Error)
                        && !binding.search.query.text.isNullOrBlank()
                binding.newsList.isVisible = !showEmpty
                // The pull-to-refresh spinner follows the source refresh state, so it also appears
                // on refreshes started by a new query.
                binding.refresh.isRefreshing = states.source.refresh is LoadState.Loading
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewmodel.reactions.collectLatest {
                adapter.updateReactions(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewmodel.translations.collectLatest {
                adapter.updateTranslations(it)
            }
        }
        binding.error.retry.setOnClickListener { adapter.retry() }
    }

    private fun setupSearch(): Job {
        // Runs on every keystroke. A null text is searched as an empty string, and blank text
        // shows the history in place of the results.
        binding.search.query.doOnTextChanged { text, _, _, _ ->
            val hasText = !text.isNullOrBlank()
            // isInvisible keeps the cancel button's space in the layout while hiding it.
            binding.search.cancel.isInvisible = !hasText
            // Clears an empty view left visible by the load-state collector, since that collector
            // only hides it on a new load state.
            if (!hasText) binding.empty.root.isVisible = false
            viewmodel.search(text?.toString() ?: "")
            binding.history.isVisible = !hasText
            binding.newsList.isVisible = hasText
        }
        binding.search.query.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                // The search already runs on every text change, so the IME search action only
                // hides the keyboard and consumes the event.
                EditorInfo.IME_ACTION_SEARCH -> {
                    requireActivity().hideKeyboard(view)
                    true
                }
                else -> false
            }
        }
        // Setting empty text goes through the text listener, which brings the history back.
        binding.search.cancel.setOnClickListener { binding.search.query.setText("") }
        val adapter = SearchAutocompleteAdapter()
        binding.search.query.setAdapter(adapter)
        // Suggestions start after the first typed character.
        binding.search.query.threshold = 1

        // Uses plain launch, so suggestions are collected for the whole view lifecycle, not only
        // while started. onViewCreated does not keep the returned Job.
        return viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.queries.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override val screenTitle: String get() = getString(R.string.search)

    override fun onStart() {
        super.onStart()
        // Saved before the keyboard is shown here, so onStop can put back the mode the activity
        // had before this screen.
        prevInputMethod = requireActivity().window.getSoftInputMode()
    }

    override fun onStop() {
        super.onStop()
        // Restores the activity window's mode on leaving the screen.
        prevInputMethod?.also { requireActivity().window.setSoftInputMode(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both setups run before the channel is assigned. The search listener only reacts to later
        // text changes.
        setupSearch()
        setupResultList()

        binding.search.back.setOnClickListener { findNavController().popBackStack() }

        viewmodel.channel = args.channelId
        binding.search.query.requestFocus()
        // The flag lives in the view model and is cleared before use, so the keyboard opens
        // automatically only once, not on each view recreation.
        if (viewmodel.openKeyboard) {
            viewmodel.openKeyboard = false
            requireActivity().showKeyboard(binding.search.query)
        }

        binding.history.adapter = historyAdapter
        binding.history.layoutManager = LinearLayoutManager(requireContext())

        // History updates reach the history list for the whole view lifecycle, since this uses
        // plain launch.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.history.collectLatest {
                historyAdapter.submitData(it)
            }
        }
    }

}
