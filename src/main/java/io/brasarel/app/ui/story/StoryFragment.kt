/*
 * Shows one story's posts as a paged list, with a toolbar, an add-content button, a loading veil,
 * an empty placeholder and an inline player. onViewCreated binds the layout, then calls
 * setupToolbar, setupNewsList and setupAddContentButton in that order. It then starts collectors
 * that switch between veil, list, placeholder and a retry snackbar. StoryViewModel, keyed by the
 * channel and story ids from the navigation args, supplies pages, load state and edit permission,
 * and adapter callbacks lead back to it or to navigation. Two analytics events are sent: the view
 * duration from onStart, and the time between resume and pause from the lifecycle observer.
 */
package io.brasarel.app.ui.story

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import io.kit.base.NavigationTargets
import io.kit.base.extentions.addVerticalSpace
import io.kit.base.extentions.primaryClip
import io.kit.base.navigator
import io.brasarel.app.R
import io.brasarel.app.BuildConfig
import io.brasarel.app.PlayerViewModel
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.StoryEngagement
import io.brasarel.app.analytic.events.content.StoryView
import io.brasarel.app.databinding.FragmentStory2Binding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.NewsAdapter
import io.brasarel.app.ui.adapter.util.EndlessRecyclerOnScrollListener
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.android.ScrollDirection
import io.brasarel.app.utils.android.addOnScrollDirectionChangeListener
import io.brasarel.app.utils.recycler.NonScrollingLinearLayoutManager
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.base.utils.trackViewDuration
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.api.EditorDirections.Args
import io.brasarel.editor.api.EditorDirections.Mode.Mix
import io.brasarel.editor.ui.components.FabMenu
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.decode
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.ContentRepository
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class StoryFragment : Fragment(R.layout.fragment_story_2), Navigation {

    private var _binding: FragmentStory2Binding? = null
    /**
     * Throws outside the span from onViewCreated to onDestroyView, because _binding is null there,
     * so callbacks that may run after the view is gone must not read it.
     */
    private val binding get() = _binding!!
    private val editorDestinations: EditorDirections by inject()

    private val args: StoryFragmentArgs by navArgs()

    /**
     * The factory reads the navigation args, so the view model can only be built once the
     * fragment's arguments are set.
     */
    private val viewmodel: StoryViewModel by viewModels {
        StoryViewModelFactory(args.channelId, args.storyId)
    }
    private val observer = LifecycleObserver()
    /**
     * Created with the fragment rather than the view, so it keeps its paged data while the view is
     * recreated.
     */
    private val adapter = NewsAdapter(::onItemAction)
    /**
     * Sits after the news adapter in the ConcatAdapter, and its enabled flag is set from the load
     * state in onViewCreated.
     */
    val emptyAdapter = EmptyStoryAdapter()
    private val playerViewModel: PlayerViewModel by activityViewModels()
    internal val repo: ContentRepository by inject()

    private fun onItemAction(action: BaseNewsAdapter.Action) {
        when (action) {
            is BaseNewsAdapter.Action.OnTagClick -> {
                // This local args shadows the fragment's navigation args, and the tag feed is
                // opened for the active channel, not args.channelId.
                val args = TagsFeedFragmentArgs(Brasarel.activeChannel, action.tag.id, action.tag.name)
                findNavController().navigate(R.id.screen_tags_feed, args.toBundle())
            }
            else -> {}
        }
    }

    private fun onCommentLike(view: View, post: PostTable, comment: PostTable.PostComment) {
        viewmodel.likeComment(post.story.id, post.id, comment.id)
    }

    private fun onReactionClick(view: View, post: PostTable, reactions: ReactionsTable.Reactions) {
        // The view model reacts only after a reaction is picked in the popup, and it gets this
        // fragment as a parameter.
        showReactionsPopup(view) { viewmodel.react(post, reactions, this) }
    }

    private fun setupAddContentButton() = with(binding) {
        this@StoryFragment.launchWhenStarted {
            // The button shows only when editing is allowed and the latest state is Success; for
            // example canEdit true while Loading still hides it. The BuildConfig flag must also be
            // on.
            viewmodel.canEdit.combine(viewmodel.state) { canEdit, state ->
                canEdit && state is ContentRepository.LoadState.Success
            }.collectLatest { canEdit ->
                Log.d("StoryFragment", "viewmodel.canEdit: $canEdit, ${canEdit && BuildConfig.STORY_ADD_BUTTON}")
                fab.visibility = if (canEdit && BuildConfig.STORY_ADD_BUTTON) View.VISIBLE else View.GONE
            }
        }

        fab.onSelected = {
            val mode = Mix(Brasarel.activeChannel, args.storyId)
            val newPost = when (it) {
                FabMenu.NewPost -> Args.Text()
                // The new link post is prefilled with the current clipboard text.
                FabMenu.NewArticle -> Args.Link(requireContext().primaryClip())
                FabMenu.NewThread -> Args.Topic()
            }
            findNavController().navigate(editorDestinations.newPost(mode, newPost, true))
        }
        // Only TOP and BOTTOM change the button; any other direction leaves it as it is.
        newsList.addOnScrollDirectionChangeListener(5) {
            when (it) {
                ScrollDirection.TOP -> fab.show()
                ScrollDirection.BOTTOM -> fab.hide()
                else -> {}
            }
        }
    }

    private fun setupNewsList() = with(binding) {
        val layoutManager = LinearLayoutManager(requireContext())
        newsList.addVerticalSpace(R.dimen.card_divider)
        newsList.layoutManager = layoutManager
        // With no item animator, list changes are applied without animation.
        newsList.itemAnimator = null
        newsList.adapter = ConcatAdapter(adapter, emptyAdapter)
        // Asks the view model for the next page as scrolling nears the end of the list.
        newsList.addOnScrollListener(EndlessRecyclerOnScrollListener(layoutManager) {
            viewmodel.loadMore()
        })

        // The second argument is true when the tapped view is an image or the PDF link.
        adapter.onPostClick = { view, post ->
            navToPostDetails(
                post,
                view is ImageView || view.id == R.id.pdf_link
            )
        }
        adapter.onTranslateClick = { _, post -> viewmodel.translate(post) }
        adapter.onUserClick = { _, userId -> findNavController().navigate(Deeplinks.Users.Profile(userId)) }
        adapter.onMoreActionsClick = { view, post -> showCardActionsPopup(this@StoryFragment, view, post) }
        adapter.onReactionsClick = ::onReactionClick
        adapter.onCommentLike = ::onCommentLike
        adapter.onCommentLongClick = { _, comment -> navigator().navigate(NavigationTargets.CommentAbuseReportTarget(comment.id)) }

        this@StoryFragment.launchWhenStarted {
            viewmodel.news.collectLatest { adapter.submitData(it) }
        }
    }

    private fun setupToolbar() = with(binding) {
        // A title that is blank after decoding falls back to screenTitle.
        toolbar.title = args.title.decode()
            .takeIf { it.isNotBlank() } ?: screenTitle
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    override val screenTitle: String
        get() = getString(R.string.label_menu_feed)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Integer division turns the duration into whole seconds, so 2,500 ms is reported as 2.
        trackViewDuration { duration ->
            Analytics.trackEvent(StoryView(args.storyId, args.channelId, viewmodel.storyTitle.trim(), (duration / 1000)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentStory2Binding.bind(view)
        setupToolbar()
        setupNewsList()
        setupAddContentButton()

        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            val alpha = 1f - abs(verticalOffset.toFloat() / binding.toolbar.height)
            binding.toolbar.alpha = alpha
        }
        // The same observer instance is registered with each new view lifecycle, so its resume
        // time carries over between views.
        viewLifecycleOwner.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only while resumed, each Loading emission from the repository's feed state scrolls
            // the list back to the first item.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                repo.feedState.collectLatest {
                    if (it !is ContentRepository.LoadState.Loading) return@collectLatest
                    (binding.newsList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
                }
            }
        }
        // The veil shows four placeholder rows in a layout manager that does not scroll.
        binding.veil.addVeiledItems(4)
        binding.veil.getVeiledRecyclerView().layoutManager = NonScrollingLinearLayoutManager(requireContext())
        launchWhenStarted {
            viewmodel.state.collectLatest { state ->
                val isError = state is ContentRepository.LoadState.Error
                // Only Success can mark the list empty, and any other state type throws rather
                // than being ignored.
                val isEmpty = when {
                    isError -> false
                    state == ContentRepository.LoadState.Loading -> false
                    state is ContentRepository.LoadState.Success -> state.empty
                    else -> throw NoWhenBranchMatchedException()
                }
                emptyAdapter.enabled = isEmpty
                val isLoading = state is ContentRepository.LoadState.Loading
                binding.veil.isVisible = isLoading
                binding.newsList.isVisible = !isLoading
                // Each Error emission shows a new snackbar that stays until dismissed, and its
                // retry action calls refresh.
                if (isError) {
                    Snackbar.make(binding.root, R.string.error_failed_to_load_item, Snackbar.LENGTH_INDEFINITE).apply {
                        setAction(R.string.action_retry) { viewmodel.refresh() }
                        show()
                    }
                }
            }
        }
        // Turns the player on, then mirrors the activity-scoped playback info into it for as long
        // as the view exists.
        binding.appPlayer.enabled.value = true
        playerViewModel.playbackInfo.observe(viewLifecycleOwner) { playbackInfo ->
            binding.appPlayer.media.value = playbackInfo
        }
    }

    /**
     * Times how long the view stays resumed and reports that time as story engagement on each
     * pause.
     */
    private inner class LifecycleObserver : DefaultLifecycleObserver {
        private val now: Long get() = System.currentTimeMillis()
        /**
         * Holds 0 until the first resume, which sets it before any pause can read it.
         */
        private var onResumeTime: Long = 0

        override fun onResume(owner: LifecycleOwner) {
            onResumeTime = now
        }

        override fun onPause(owner: LifecycleOwner) {
            // Whole seconds, for example 65,400 ms gives 65. Unlike onStart, the event uses the
            // raw args.title rather than the trimmed title from the view model.
            val timeSpent = ((now - onResumeTime) / 1000).toInt()
            val storyEngagement = StoryEngagement(args.storyId, args.channelId, args.title, timeSpent)
            Analytics.trackEvent(storyEngagement)
        }
    }
}
