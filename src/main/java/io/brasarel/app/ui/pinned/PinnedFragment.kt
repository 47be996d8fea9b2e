package io.brasarel.app.ui.pinned

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.NavigationTargets
import io.kit.base.extentions.addVerticalSpace
import io.kit.base.navigator
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.StoryView
import io.brasarel.app.configs.Config
import io.brasarel.app.databinding.FragmentPinned2Binding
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
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.base.utils.trackViewDuration
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.ui.components.FabMenu
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.canEditStory
import io.kit.base.extentions.primaryClip
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.fragment.app.Fragment

private const val DEFAULT_VIEW_SEEN_SAMPLE = 5

internal class PinnedFragment : Fragment(R.layout.fragment_pinned_2), Navigation {

    private val binding by viewBinding(FragmentPinned2Binding::bind)

    private val editorDestinations: EditorDirections by inject()

    private val viewmodel: PinnedViewModel by viewModels()
    private val mainVM: MainViewModel by sharedViewModel()

    private val adapter = NewsAdapter(
        this::onItemAction
    )

    private fun setupAddContentButton() {
        // Tied to the view lifecycle, so collection pauses while stopped and ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest replaces the FAB listener on each channel emission, so the editor
            // always opens for the most recent channel's pinned story.
            viewmodel.channel.collectLatest { channel ->

                binding.fab.isVisible =
                    channel.canEditStory(channel.pinned) && Config.PINNED_ADD_BUTTON

                binding.fab.setOnSelected {
                    val args = when (it) {
                        FabMenu.NewPost -> EditorDirections.Args.Text()
                        FabMenu.NewArticle -> EditorDirections.Args.Link(
                            requireContext().primaryClip()
                        )
                        FabMenu.NewThread -> EditorDirections.Args.Topic()
                    }

                    findNavController().navigate(
                        editorDestinations.newPost(
                            EditorDirections.Mode.Mix(
                                Brasarel.activeChannel,
                                channel.pinned!!
                            ),
                            args,
                            true
                        )
                    )
                }
            }
        }

        // Scrolling toward the top brings the FAB back and scrolling toward the bottom hides it.
        // Any other direction leaves it as it is.
        binding.newsList.addOnScrollDirectionChangeListener(
            DEFAULT_VIEW_SEEN_SAMPLE
        ) { scrollDirection ->

            when (scrollDirection) {
                ScrollDirection.TOP -> binding.fab.show()
                ScrollDirection.BOTTOM -> binding.fab.hide()
                else -> {
                    // do nothing
                }
            }
        }
    }

    override val screenTitle: String get() = getString(R.string.label_menu_feed)

    private fun setupNewsList() = with(binding.newsList) {
        val lm = LinearLayoutManager(requireContext())

        addVerticalSpace(R.dimen.card_padding)

        layoutManager = lm
        // Without an item animator, paging updates from submitData swap rows without running
        // change animations.
        itemAnimator = null
        adapter = this@PinnedFragment.adapter

        // Shares the same layout manager as the list, so it measures scroll position against what
        // is actually shown when it asks for the next page.
        addOnScrollListener(EndlessRecyclerOnScrollListener(lm) {
            viewmodel.loadMore()
        })

        addOnScrollDirectionChangeListener {
            // The toolbar is hidden only while scrolling toward the bottom. Every other direction
            // shows it.
            mainVM.setDisplayToolbar(it != ScrollDirection.BOTTOM)
        }

        // The callbacks are set here, before the news collection below starts and items are bound.
        this@PinnedFragment.adapter.apply {

            onPostClick = { view, post ->
                navToPostDetails(
                    post,
                    view is ImageView || view.id == R.id.pdf_link
                )
            }

            onTranslateClick = { _, post -> viewmodel.translate(post) }

            onUserClick = { _, userId ->
                findNavController().navigate(Deeplinks.Users.Profile(userId))
            }

            onMoreActionsClick = { view, post -> showCardActionsPopup(this@PinnedFragment, view, post) }

            onReactionsClick = { view, post, reactions ->
                onReactionClick(view, post, reactions)
            }

            onCommentLike = { view, post, comment ->
                this@PinnedFragment.onCommentLike(view, post, comment)
            }

            onCommentLongClick = { _, comment ->
                navigator().navigate(NavigationTargets.CommentAbuseReportTarget(comment.id))
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewmodel.news.collectLatest(this@PinnedFragment.adapter::submitData)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewmodel.state.collectLatest(::onLoadStateChanged)
        }
    }

    private fun onLoadStateChanged(loadState: ContentRepository.LoadState) {
        // The placeholder appears only after a successful load that returned nothing. An error
        // state shows neither the placeholder nor the veil.
        binding.placeholder.root.isVisible =
            loadState is ContentRepository.LoadState.Success && loadState.empty
        binding.veil.isVisible = loadState is ContentRepository.LoadState.Loading
    }

    private fun setupVeilAnimation() {
        // Four skeleton rows are shown, and their layout manager cannot scroll, so the veil stays
        // fixed while loading.
        binding.veil.addVeiledItems(4)
        binding.veil.getVeiledRecyclerView().layoutManager =
            NonScrollingLinearLayoutManager(requireContext())
    }

    override fun onStart() {
        super.onStart()
        trackViewDuration { duration ->
            viewmodel.storyId?.let { storyId ->
                Analytics.trackEvent(
                    StoryView(
                        storyId,
                        Brasarel.activeChannel,
                        viewmodel.storyTitle.trim(),
                        duration / 1000
                    )
                )
            }
        }
    }

    private fun onItemAction(action: BaseNewsAdapter.Action) {
        // Only tag clicks are handled. All other adapter actions are ignored.
        when (action) {
            is BaseNewsAdapter.Action.OnTagClick -> {
                findNavController().navigate(
                    R.id.screen_tags_feed,
                    TagsFeedFragmentArgs(Brasarel.activeChannel, action.tag.id, action.tag.name).toBundle()
                )
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun onCommentLike(view: View, post: PostTable, comment: PostTable.PostComment) {
        viewmodel.likeComment(post.story.id, post.id, comment.id)
    }

    private fun onReactionClick(view: View, post: PostTable, reactions: ReactionsTable.Reactions) {
        // The popup's block runs with the picked reaction as receiver.
        showReactionsPopup(view) { viewmodel.react(post, reactions, this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNewsList()
        setupAddContentButton()
        setupVeilAnimation()

        mainVM.appbarOffset.observe(viewLifecycleOwner, {
            // The FAB moves against the app bar offset. An offset of 48 gives a translationY of
            // -48.
            binding.fab.translationY = -it.toFloat()
        })
    }
}
