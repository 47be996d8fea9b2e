/*
 * Shows the channel news feed as a paged list and turns the adapter's click callbacks into
 * navigation or FeedViewModel calls. Paged data from viewmodel.news goes into the adapter, and
 * viewmodel.state switches between the loading veil, the empty placeholder and the list. Reaching
 * the end of the list asks the view model for more items. FeedViewModel and MainViewModel are both
 * shared with the activity, so the app bar offset and toolbar visibility stay in step with the
 * main screen. The setup methods run from onViewCreated because each one needs the view binding.
 */
package io.brasarel.app.ui.main.feed

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.extentions.addVerticalSpace
import io.kit.base.extentions.primaryClip
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.ConfigurationImpl
import io.brasarel.app.databinding.FragmentFeed2Binding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.adapter.PagedNewsAdapter
import io.brasarel.app.ui.adapter.util.EndlessRecyclerOnScrollListener
import io.brasarel.app.ui.main.ITabFragment
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.android.ScrollDirection
import io.brasarel.app.utils.android.addOnScrollDirectionChangeListener
import io.brasarel.app.utils.recycler.NonScrollingLinearLayoutManager
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.navigateToStoryDetailsScreen
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.config.Configuration
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.ui.components.FabMenu
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeedFragment : Fragment(R.layout.fragment_feed_2), Navigation, ITabFragment {

    /**
     * Shared with the host activity; it supplies appbarOffset and receives toolbar show or hide
     * requests driven by this list's scrolling.
     */
    private val mainVM: MainViewModel by sharedViewModel(owner = { requireActivity() })
    private val config : Configuration by inject()
    /**
     * Scoped to the activity, so a recreated view of this fragment gets the same view model
     * instance and its feed state.
     */
    internal val viewmodel: FeedViewModel by activityViewModels()
    private val binding: FragmentFeed2Binding by viewBinding(FragmentFeed2Binding::bind)
    private val editorDestinations : EditorDirections by inject()

    /**
     * Built when the fragment is created and kept across view recreation; onLoadStateChanged
     * clears it while a load is running.
     */
    val adapter = PagedNewsAdapter(this::onItemAction)
    override val screenTitle: String
        get() = getString(R.string.label_menu_feed)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the activity's fragment manager but is tied to this fragment's lifecycle. It
        // toasts the selected URIs joined with commas, or "null" when the bundle has no "files"
        // list.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "picker-media-selected",
            this) { s, bundle ->
            val res = bundle.getParcelableArrayList<Uri>("files")?.joinToString {  it.toString() } ?: "null"
           toast(res)
        }
    }

    override fun onReselected() {
        binding.newsList.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNewsList()
        setupAddContentButton()
        setupVeilAnimation()

        mainVM.appbarOffset.observe(viewLifecycleOwner) {
            // Moves the FAB opposite to the app bar offset, so an offset of 40 gives translationY
            // -40.
            binding.fab.translationY = (-1 * it).toFloat()
        }
    }

    internal fun onReactionClick(view: View, post: PostTable, reactions: ReactionsTable.Reactions) {
        showReactionsPopup(view, post.reactionClickAction(reactions, this))
    }

    internal fun onLoadStateChanged(state: ContentRepository.LoadState) {
        // The placeholder appears only for a successful load that is empty.
        binding.placeholder.root.isVisible = state is ContentRepository.LoadState.Success && state.empty
        binding.veil.isVisible = state is ContentRepository.LoadState.Loading
        if (state is ContentRepository.LoadState.Loading) {
            // Clears old items while the veil covers the list, so they are not shown again when
            // the new load finishes.
            adapter.clear()
        }
        // Reads the veil visibility set just above, so this line must stay after it; the list is
        // hidden exactly while the veil shows.
        binding.newsList.isGone = binding.veil.isVisible
    }

    internal fun onCommentLike(view: View, post: PostTable, comment: PostTable.PostComment) {
        viewmodel.likeComment(post.story.id, post.id, comment.id)
    }

    /**
     * Handles tag clicks only, by opening the tag feed for the active channel; every other action
     * is ignored.
     */
    internal fun onItemAction(action: BaseNewsAdapter.Action) {
        if (action is BaseNewsAdapter.Action.OnTagClick) {
            findNavController().navigate(
                R.id.screen_tags_feed,
                TagsFeedFragmentArgs(Brasarel.activeChannel, action.tag.id, action.tag.name).toBundle()
            )
        }
    }

    private fun setupNewsList() {
        val binding = binding
        val layoutManager = LinearLayoutManager(requireContext())

        binding.newsList.addVerticalSpace(R.dimen.card_divider)
        binding.newsList.layoutManager = layoutManager
        // With no item animator, items are not animated as pages are added or changed.
        binding.newsList.itemAnimator = null
        binding.newsList.adapter = adapter
        // The listener's callback asks the view model for the next page when scrolling nears the
        // end of the list.
        binding.newsList.addOnScrollListener(EndlessRecyclerOnScrollListener(layoutManager) {
            viewmodel.loadMore()
        })

        // Registered users open the chat; anyone else goes through the login flow chosen by the
        // auth mode.
        adapter.onChatClick = { chatId ->
            if (Brasarel.isUserRegistered()) findNavController().navigate(Deeplinks.ChatDetails(chatId))
            else navigateToLogin()
        }

        adapter.onPublicChatsClick = {
            if(Brasarel.isUserRegistered()) {
                // Looks among the nav host's child fragments for a MainFragment and switches it to
                // its public chats tab.
                requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.first {
                    it is MainFragment
                }?.let {
                    (it as? MainFragment)?.goToPublicChatsTab()
                }
            }
            else {
                navigateToLogin()
            }
        }

        adapter.onStoryClick = { _, story ->
            navigateToStoryDetailsScreen(Brasarel.activeChannel, story.id, story.name)
        }

        // Tapping an image or the PDF link view asks post details to open the URL; other views
        // open the post only.
        adapter.onPostClick = { view, post ->
            val openUrl = view is ImageView || view.id == R.id.pdf_link
            navToPostDetails(post, openUrl)
        }

        adapter.onTranslateClick = { view, post ->
            viewmodel.translate(post)
        }

        adapter.onUserClick = { _, userId ->
            findNavController().navigate(Deeplinks.Users.Profile(userId))
        }

        adapter.onMoreActionsClick = { view, post ->
            showCardActionsPopup(this@FeedFragment, view, post)
        }

        adapter.onCommentDelete = { item ->
            viewmodel.deleteComment(item.storyId, item.postId, item.id)
        }

        adapter.onReactionsClick = this::onReactionClick
        adapter.onCommentLike = this::onCommentLike
        // A long press reports the comment only when abuse reports are enabled in config;
        // otherwise it does nothing.
        adapter.onCommentLongClick = { _, item ->
            if(config.abuseReports.isEnabled) {
                findNavController().navigate(Deeplinks.AbuseReports.ReportOnComment(item.id))
            }
        }

        // Collection runs only while the view is resumed, and collectLatest drops an unfinished
        // submission when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewmodel.news.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewmodel.state.collectLatest(this@FeedFragment::onLoadStateChanged)
        }


        binding.newsList.addOnScrollDirectionChangeListener {
            // The toolbar stays shown for any scroll direction except BOTTOM.
            mainVM.setDisplayToolbar(it != ScrollDirection.BOTTOM)
        }

    }

    private fun setupAddContentButton() {
        val binding = binding
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The add-content button is visible only while the view model says the user can edit.
            viewmodel.canEdit.collectLatest {
                binding.fab.isVisible = it
            }
        }

        binding.fab.onSelected = {
            val args = when (it) {
                FabMenu.NewPost -> EditorDirections.Args.Text()
                FabMenu.NewArticle -> EditorDirections.Args.Link(requireContext().primaryClip())
                FabMenu.NewThread -> EditorDirections.Args.Topic()
            }
            findNavController().navigate(
                editorDestinations.newPost(
                    EditorDirections.Mode.Channel(Brasarel.activeChannel),
                    args,
                    true
                )
            )
        }

        // Scrolling up shows the FAB and scrolling down hides it; any other direction leaves it as
        // it is.
        binding.newsList.addOnScrollDirectionChangeListener(5) {
            when (it) {
                ScrollDirection.TOP -> binding.fab.show()
                ScrollDirection.BOTTOM -> binding.fab.hide()
                else -> {} // Do nothing
            }

        }


    }

    private fun setupVeilAnimation() {
        val binding = binding
        // Fills the loading veil with 4 placeholder items in a list that cannot be scrolled.
        binding.veil.addVeiledItems(4)
        binding.veil.getVeiledRecyclerView().layoutManager = NonScrollingLinearLayoutManager(requireContext())
    }

    /**
     * Runs in the view's lifecycle scope and returns its Job. The options pop everything up to and
     * including the main destination, so Back cannot return to the feed.
     */
    private fun navigateToLogin(): Job = viewLifecycleOwner.lifecycleScope.launch {
        val options = navOptions {
            popUpTo(R.id.main) { inclusive = true }
        }
        when (ConfigurationImpl.auth.mode) {
            // Enterprise and SSO modes log the user out, then open their own auth screen.
            Configuration.Auth.Mode.Enterprise -> {
                Brasarel.logout(true)
                findNavController().navigate(R.id.open_auth_email, null, options)
            }
            Configuration.Auth.Mode.SSO -> {
                Brasarel.logout(true)
                findNavController().navigate(R.id.open_auth_sso, null, options)
            }
            Configuration.Auth.Mode.Regular -> {
                // Regular mode shows the sign-up dialog once the fragment is started, without
                // leaving the feed.
                this@FeedFragment.launchWhenStarted {
                    SignUpDialog.launch(requireActivity())
                }
            }
            // Free mode does nothing.
            Configuration.Auth.Mode.Free -> return@launch
        }
    }
}
