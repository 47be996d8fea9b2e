/*
 * Shows a social post's web page in a WebView, with a toolbar and a bottom bar for comments,
 * reactions and sharing. onViewCreated sets up the toolbar from the navigation args, makes the
 * fragment the WebView's delegate for load progress, then starts three collectors on the view
 * model's post, reactions and comment-count flows, each of which updates the bottom bar. Post
 * emissions load the page URL and rebind the comment and share clicks, while reaction emissions
 * rebind the reaction popup, which sends the chosen reaction back to the view model. A
 * "post-deleted" navigation result closes the screen.
 */
package io.brasarel.app.v2.presentation.ui.previews.social

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailArticleBinding
import io.brasarel.app.utils.reaction
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.app.views.UIStateHolder
import io.brasarel.base.arch.onNavigationResult
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialDetailFragment : AppFragment(R.layout.fragment_detail_article), WebDelegate, Navigation {

    private val binding by viewBinding(FragmentDetailArticleBinding::bind)

    override val screenTitle: String
        get() = binding.toolbar.title.toString()

    private val args by navArgs<SocialDetailFragmentArgs>()
    private val viewModel by viewModel<SocialDetailViewModel> {
        // The view model is built with story id, chat id and item id from the navigation args, in
        // that order.
        parametersOf(args.storyId, args.chatId, args.itemId)
    }

    private fun onCommentsCountLoaded(commentsEnabled: Boolean, comments: Int) = binding.run {
        // The comment button counts as enabled only when the post allows comments and the app-wide
        // comments flag is also on.
        bottobBar.setCommentCount(comments, commentsEnabled && UIStateHolder.isCommentsEnabled)
    }

    private fun onPostLoaded(post: PostTable) = binding.run {
        // Posts whose content is not the Social variant are ignored, so nothing loads and no
        // clicks are bound.
        val content = post.content as? PostTableContent.Social ?: return
        // The page loads only while the WebView has no URL, so later emissions of the same post
        // don't reload it.
        if (wbBrowser.url.isNullOrBlank()) wbBrowser.loadUrl(content.url)
        bottobBar.onCommentsClick = {
            findNavController().navigate(
                Deeplinks.Comments.Comments(
                    post.story.id,
                    post.id,
                    false
                )
            )
        }
        bottobBar.onShareClick = { anchor -> showCardActionsPopup(this@SocialDetailFragment, anchor, post) }
        onCommentsCountLoaded(post.options.showComments, post.commentsCount)
    }

    private fun onReactionsLoaded(reactions: ReactionsTable, areReactionsEnabled: Boolean) =
        binding.run {
            bottobBar.setReaction(reactions.reactions, areReactionsEnabled)
            bottobBar.onReactionClick = {
                showReactionsPopup(it) {
                    viewModel.postReaction(args.storyId, args.itemId, reaction)
                }
            }
        }

    private fun setupBrowser() = binding.run {
        wbBrowser.setDelegate(this@SocialDetailFragment)
        wbBrowser.settings.userAgentString = null
    }

    private fun setupData() {
        // Each collector runs only while the view is at least STARTED and stops with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.post.collectLatest { post -> if (null != post) onPostLoaded(post) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The second value of the pair is passed on as whether reactions are enabled.
            viewModel.reactions.collectLatest { (reactions, isOnline) ->
                onReactionsLoaded(reactions, isOnline)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.comments.collectLatest { (areEnabled, comments) ->
                onCommentsCountLoaded(areEnabled, comments)
            }
        }
    }

    private fun setupUI() = binding.run {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = args.title
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        bottobBar.visible(args.showBottomBar)
    }

    override fun onLoadProgress(view: WebView, progress: Int) = binding.run {
        // pbProgress is nullable in the binding, so progress updates are skipped when that view is
        // absent.
        pbProgress?.setProgress(progress.toFloat())
        // Returning Unit makes the run block match the override's return type.
        Unit
    }

    override fun onTitleReceived(view: WebView, title: String) = Unit

    /**
     * The WebView is paused after the fragment and resumed before it in onResume.
     */
    override fun onPause() = binding.run {
        super.onPause()
        wbBrowser.onPause()
        Unit
    }

    override fun onResume() = binding.run {
        wbBrowser.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupBrowser()
        setupData()
        onNavigationResult<Boolean>("post-deleted") { result ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The pop runs in the view lifecycle scope, so it is cancelled if the view is
                // destroyed during the 300 ms wait; a false result leaves the screen open.
                delay(300L)
                if (result) findNavController().popBackStack()
            }
        }
    }
}
