/*
 * Shows a paged feed of posts for one tag in one channel, using the channel id, tag id and tag
 * name from the navigation arguments. Paging data, reactions and translations flow from
 * TagsFeedViewModel into NewsPagingAdapter through coroutines started with launchWhenStarted. The
 * adapter's load state decides whether the empty view, the error view or the list is shown.
 * Adapter callbacks send taps back here, where they lead to navigation, to reaction and
 * comment-like calls on the view model, or to popups.
 */
package io.brasarel.app.ui.tags

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import io.kit.base.extentions.addVerticalSpace
import io.kit.uimessages.utils.scrollToPositionWithOffset
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.databinding.FragmentTagsFeedBinding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.ClickEvent
import io.brasarel.app.ui.adapter.NewsPagingAdapter
import io.brasarel.app.utils.reaction
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToStoryDetailsScreen
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.base.arch.BaseFragment
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.config.Configuration
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.search.ui.PostSearchLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class TagsFeedFragment :
    BaseFragment<FragmentTagsFeedBinding, TagsFeedViewModel, Unit>(FragmentTagsFeedBinding::inflate),
    Navigation {

    private val config: Configuration by inject()
    private val args by navArgs<TagsFeedFragmentArgs>()

    /**
     * The factory passes the channel id and tag id from the arguments, so each tag screen gets a
     * view model scoped to that feed.
     */
    override val viewModel: TagsFeedViewModel by viewModels {
        TagsFeedViewModel.Factory(args.channelId, args.tagId)
    }

    private val adapter = NewsPagingAdapter(this::onItemAction)
    /**
     * The list is attached to this wrapped adapter, not to adapter itself. The footer shows
     * page-load state, and its retry re-requests the failed page through adapter.retry().
     */
    private val searchAdapter =
        adapter.withLoadStateFooter(
            footer = PostSearchLoadStateAdapter { adapter.retry() }
        )

    override val screenTitle: String
        get() = args.tagName

    /**
     * These are two separate checks. A comment long-click opens the abuse report only when that
     * feature is enabled in the configuration, and any other event type is ignored.
     */
    private fun onClick(event: ClickEvent) {
        if (event is ClickEvent.PostClickEvent.MoreActionsClick) {
            showCardActionsPopup(this, event.view, event.post)
        }
        if (event is ClickEvent.PostClickEvent.PostCommentLongClick) {
            if (config.abuseReports.isEnabled) {
                findNavController().navigate(Deeplinks.AbuseReports.ReportOnComment(event.comment.id))
            }
        }
    }

    /**
     * Forwards the story, post and comment ids so the view model can address the liked comment.
     */
    private fun onCommentLike(itemView: View, post: PostTable, comment: PostTable.PostComment) {
        viewModel.likeComment(post.story.id, post.id, comment.id)
    }

    /**
     * The event type is Unit, so there is nothing to dispatch.
     */
    override fun handleEvent(event: Unit) {
    }


    override fun onReady(savedInstanceState: Bundle?) {
        setupToolbar()
        setupPostsList()
        // Turning this off stops the swipe gesture, but the load-state collector still drives
        // isRefreshing to show the spinner.
        binding.refresh.isEnabled = false
    }

    private fun onItemAction(action: BaseNewsAdapter.Action) {
        if (action is BaseNewsAdapter.Action.OnTagClick) {
            // Tapping the tag this screen already shows scrolls back to the top instead of
            // stacking another copy of the same screen. Any other tag opens a new feed in
            // Brasarel.activeChannel, not in args.channelId.
            if (args.tagId == action.tag.id) {
                binding.newsList.scrollToPositionWithOffset(0, 0)
            } else {
                findNavController().navigate(
                    R.id.screen_tags_feed,
                    TagsFeedFragmentArgs(
                        Brasarel.activeChannel,
                        action.tag.id,
                        action.tag.name
                    ).toBundle()
                )
            }
        }
    }

    /**
     * The popup supplies the chosen reaction. Analytics records it together with the user's own
     * reactions before the view model posts it.
     */
    private fun onReactionClick(view: View, post: PostTable, reactions: ReactionsTable.Reactions) {
        showReactionsPopup(view) {
            Analytics.trackEvent(SendReactionEvent.create(post.id, reaction, reactions.own))
            viewModel.postReaction(post.story.id, post.id, reaction)
        }
    }

    private fun setupPostsList() {
        binding.newsList.adapter = searchAdapter
        binding.newsList.layoutManager = LinearLayoutManager(requireContext())
        binding.newsList.addVerticalSpace(R.dimen.card_padding)
        binding.newsList.itemAnimator = null //disable flick
        // The second argument is true only when the tapped view is an ImageView.
        adapter.onPostClick = { itemView, post ->
            navToPostDetails(post, itemView is ImageView)
        }
        adapter.onTranslateClick = { _, post ->
            viewModel.translate(post)
        }
        adapter.onUserClick = { _, id -> findNavController().navigate(Deeplinks.Users.Profile(id)) }
        adapter.onReactionsClick = this::onReactionClick
        adapter.onCommentLike = this::onCommentLike
        adapter.click = this::onClick
        adapter.onStoryClick = { _, story ->
            navigateToStoryDetailsScreen(
                Brasarel.activeChannel,
                story.id,
                story.name
            )
        }
        launchWhenStarted {
            viewModel.posts.collectLatest {
                // collectLatest drops an unfinished submission when newer PagingData arrives.
                adapter.submitData(lifecycle, it)
            }
        }

        launchWhenStarted {
            adapter.loadStateFlow.collectLatest {
                // The list counts as empty only if the refresh finished, appending reached the end
                // and no items were loaded. For example, a tag with zero posts shows the empty
                // view and hides the list.
                val isListEmpty = it.source.refresh is LoadState.NotLoading
                        && it.append.endOfPaginationReached
                        && adapter.itemCount == 0
                // The error view depends only on a failed refresh, so after a failure it can show
                // while the list stays visible.
                val isError = it.source.refresh is LoadState.Error
                binding.empty.root.isVisible = isListEmpty
                binding.error.root.isVisible = isError
                binding.newsList.isVisible = isListEmpty.not()
                binding.refresh.isRefreshing = it.source.refresh is LoadState.Loading
            }
        }
        launchWhenStarted {
            viewModel.reactions.collectLatest {
                // Reactions and translations arrive separately from the paged posts, and the
                // adapter applies them to the items it already holds.
                adapter.updateReactions(it)
            }
        }
        launchWhenStarted {
            viewModel.translations.collectLatest {
                adapter.updateTranslations(it)
            }
        }
    }

    private fun setupToolbar() {
        // The title gets a "#" prefix, so "news" is shown as "#news", while screenTitle returns
        // the bare name.
        binding.toolbar.title = "#" + args.tagName
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }
}
