/*
 * Shows the signed-in user's profile screen: a full profile with a filterable list of that user's
 * posts for registered users, or a demo profile with a register button for everyone else. setupUI
 * wires the click handlers, the Compose tab row and a RecyclerView whose ConcatAdapter places a
 * filter header above the posts, and starts the collectors that push ViewModel data into the
 * views. setupData then switches between the two profile layouts on each user emission. The
 * ViewModel's dateRangeFilter, postTypesFilter and publishStatusFilter are shared state: header
 * chips, tabs and the filter dialog write them, and collectors here and in the header read them
 * back.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.collectAsState
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import io.kit.base.extentions.addVerticalSpace
import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.configs.Config
import io.brasarel.app.databinding.FragmentProfileBinding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.reaction
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.main.me.profile.adapter.UserPostsAdapter
import io.brasarel.app.v2.presentation.ui.main.me.profile.adapter.UserPostsHeaderAdapter
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.DateRange
import io.brasarel.app.v2.presentation.ui.profile.DemoProfileViewContainer
import io.brasarel.app.v2.presentation.ui.profile.ProfileViewContainer
import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditFragment
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.base.arch.BaseFragment
import io.brasarel.base.ui.launchWhenResumed
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.config.Configuration
import io.brasarel.core.config.AppConfiguration
import io.brasarel.core.domain.enums.PostPublishStatus
import io.brasarel.core.domain.enums.PostType
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ProfileFragment: BaseFragment<FragmentProfileBinding, ProfileViewModel, ProfileEvent>(FragmentProfileBinding::inflate),
    Navigation {

    /**
     * Injected through Koin and read only when a comment is long-clicked, to decide whether abuse
     * reporting is available.
     */
    private val config by inject<Configuration>()
    /**
     * Each access builds a new wrapper over the current binding, so no wrapper state carries over
     * from one call to the next.
     */
    val demoUserProfile: DemoProfileViewContainer
        get() = DemoProfileViewContainer(binding = binding.demoProfileView)
    /**
     * Also rebuilt on every access: the click handler, the edit-button flag and fill in this file
     * each act on a separate instance over the same binding.profileView.
     */
    val userProfile: ProfileViewContainer
        get() = ProfileViewContainer(binding = binding.profileView)
    override val viewModel: ProfileViewModel by inject()

    /**
     * Created with the fragment rather than the view, so it outlives view recreation; that is why
     * onDestroyView detaches it. Post events go to onPostClick and item actions go to
     * onItemAction.
     */
    val adapter = UserPostsAdapter(
        this::onPostClick,
        this::onItemAction,
    )

    /**
     * Lazy, so viewModel is first touched when setupUI builds the ConcatAdapter, and the same
     * instance is reused after view recreation. clearPostType drops every entry equal to the type,
     * e.g. [A, B, A] cleared of A becomes [B]; clearAll resets both filters.
     */
    private val headerAdapter by lazy {
        UserPostsHeaderAdapter(
            dateRange = viewModel.dateRangeFilter,
            postTypes = viewModel.postTypesFilter,
            clearDateRange = {
                viewModel.dateRangeFilter.value = DateRange.AllTime
            },
            clearPostType = { type ->
                viewModel.postTypesFilter.value = viewModel.postTypesFilter.value.filterNot { it == type }
            },
            clearAll = {
                viewModel.dateRangeFilter.value = DateRange.AllTime
                viewModel.postTypesFilter.value = emptyList()
            }
        )
    }

    /**
     * Callback for UserPostsFilterDialog; it replaces both filters outright, so the type list is
     * not merged with the previous one.
     */
    private fun onApplyFilters(dateRange: DateRange, postTypes: List<PostType>) {
        viewModel.dateRangeFilter.value = dateRange
        viewModel.postTypesFilter.value = postTypes
    }

    override val screenTitle: String
        get() = requireContext().getString(R.string.tab_profile)

    /**
     * ProfileEvent values are received but ignored.
     */
    override fun handleEvent(event: ProfileEvent) {
        // do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // In builds where NEW_DESIGN is false, the root returned by the base class has its padding
        // zeroed.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            if (!BuildConfig.NEW_DESIGN) {
                setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * setupUI runs first so the adapters and collectors exist before setupData starts reacting to
     * user data.
     */
    override fun onReady(savedInstanceState: Bundle?) {
        setupUI()
        setupData()
    }

    /**
     * The ConcatAdapter is read before the RecyclerView's adapter is cleared, then both
     * fragment-owned child adapters are removed from it before the base class tears the view down.
     */
    override fun onDestroyView() {
        val concatAdapter = binding.posts.adapter as? ConcatAdapter
        binding.posts.adapter = null
        concatAdapter?.removeAdapter(headerAdapter)
        concatAdapter?.removeAdapter(adapter)
        super.onDestroyView()
    }

    private fun setupUI() {
        binding.demoProfileView.demoTvRegistreButton.setOnClickListener {
            onRegisterClick()
        }

        // Expands the app bar before showing the editor in the child fragment manager.
        userProfile.onProfileEditClick {
            binding.appBarLayout.setExpanded(true)
            ProfileEditFragment.show(childFragmentManager)
        }
        userProfile.setShowProfileEditButton(true)

        // The completion hint opens the same editor but leaves the app bar as it is.
        binding.profileView.completeHint.root.setOnClickListener {
            ProfileEditFragment.show(childFragmentManager)
        }

        // The tab row reads publishStatusFilter as Compose state, so selecting a tab writes the
        // filter and recomposes; the filter button opens the dialog seeded with the current date
        // range and types.
        binding.postTabs.setContent {
            PostTabs(
                tab = viewModel.publishStatusFilter.collectAsState(),
                onTabSelect = {
                    viewModel.publishStatusFilter.value = it
                },
                onFilterClick = {
                    UserPostsFilterDialog.show(childFragmentManager, viewModel.dateRangeFilter.value, viewModel.postTypesFilter.value, ::onApplyFilters)
                }
            )
        }

        // Header first, posts second, so the active-filter chips sit above the list.
        binding.posts.adapter = ConcatAdapter(
            headerAdapter,
            adapter,
        )

        binding.posts.addVerticalSpace(R.dimen.card_divider)
        binding.posts.layoutManager = LinearLayoutManager(requireContext())
        // collectLatest cancels an unfinished submitData when a newer value arrives, so only the
        // latest posts are applied.
        launchWhenStarted {
            viewModel.posts.collectLatest {
                adapter.submitData(it)
            }
        }

        launchWhenStarted {
            // The channel id itself is unused; every emission only re-expands the app bar.
            viewModel.channelId.collectLatest {
                binding.appBarLayout.setExpanded(true)
            }
        }

        launchWhenStarted {
            viewModel.currentUser.collectLatest {
                adapter.setUser(it)
            }
        }

        // Loading and Failed both hide the empty view; Loaded shows it only when status.empty is
        // true, and any other status leaves the visibility unchanged.
        launchWhenResumed {
            viewModel.postLoadStatus.collectLatest { status ->
                if (status == ProfileViewModel.PostLoadStatus.Loading) {
                    binding.emptyView.isVisible = false
                } else if (status is ProfileViewModel.PostLoadStatus.Loaded) {
                    binding.emptyView.isVisible = status.empty
                } else if (status == ProfileViewModel.PostLoadStatus.Failed) {
                    binding.emptyView.isVisible = false
                }
            }
        }

        launchWhenResumed {
            // The when covers all three publish statuses, so the placeholder text always matches
            // the selected tab before the empty view is shown.
            viewModel.publishStatusFilter.collectLatest { status ->
                binding.emptyViewText.text = when (status) {
                    PostPublishStatus.Published ->
                        requireContext().getString(R.string.placeholder_no_user_posts_published)
                    PostPublishStatus.Unpublished ->
                        requireContext().getString(R.string.placeholder_no_user_posts_unpublished)
                    PostPublishStatus.Scheduled ->
                        requireContext().getString(R.string.placeholder_no_user_posts_scheduled)
                }
            }
        }

    }

    /**
     * Only tag clicks are handled; every other action falls through to the empty branch.
     */
    private fun onItemAction(action: BaseNewsAdapter.Action) {
        when (action) {
            is BaseNewsAdapter.Action.OnTagClick -> {
                // The tag feed opens in Brasarel.activeChannel, not in a channel taken from the post.
                findNavController().navigate(R.id.screen_tags_feed, TagsFeedFragmentArgs(
                    channelId = Brasarel.activeChannel,
                    tagId = action.tag.id,
                    tagName = action.tag.name
                ).toBundle())
            }
            else -> {}
        }
    }

    /**
     * Used as an expression, so every branch must yield a value, which is why the return type is
     * Any and the abuse-report branch ends in Unit.
     */
    private fun onPostClick(event: UserPostsAdapter.Event): Any =
        when (event) {
            is UserPostsAdapter.Event.OnPostClick -> {
                // fullscreen is true when the tapped view is an ImageView or has the pdf_link id;
                // tapping a text body gives false.
                navToPostDetails(
                    post = event.post,
                    fullscreen = event.view is ImageView || event.view.id == R.id.pdf_link,
                )
            }
            is UserPostsAdapter.Event.OnTranslateClick -> {
                viewModel.translate(event.post)
            }
            is UserPostsAdapter.Event.OnStoryClick -> {
                // do nothing
            }
            is UserPostsAdapter.Event.OnUserClick -> {
                findNavController().navigate(
                    Deeplinks.Users.Profile(event.userId)
                )
            }
            is UserPostsAdapter.Event.OnMoreActionsClick -> {
                showCardActionsPopup(
                    parent = this,
                    view = event.view,
                    post = event.post,
                )
            }
            is UserPostsAdapter.Event.OnChatClick -> {
                // do nothing
            }
            UserPostsAdapter.Event.OnPublicChatsClick -> {
                // do nothing
            }
            is UserPostsAdapter.Event.OnCommentDelete -> {
                viewModel.deleteComment(
                    event.comment.storyId,
                    event.comment.postId,
                    event.comment.id
                )
            }
            is UserPostsAdapter.Event.OnReactionsClick -> {
                // Inside the popup callback the receiver is the chosen reaction, captured as value
                // so the request and the analytics event use the same reaction.
                showReactionsPopup(event.view) { val value = this
                    viewModel.postReaction(
                        storyId = event.post.story.id,
                        postId = event.post.id,
                        reaction = value.reaction,
                    )
                    // The event records the user's previous own reaction as old alongside the new
                    // one.
                    Analytics.trackEvent(SendReactionEvent.create(
                        postId = event.post.id,
                        reaction = value.reaction,
                        old = event.reactions.own,
                    ))
                }
            }
            is UserPostsAdapter.Event.OnCommentLike -> {
                // Unlike deleteComment, which takes every id from the comment, this takes the
                // story and post ids from the post.
                viewModel.likeComment(
                    event.post.story.id,
                    event.post.id,
                    event.comment.id
                )
            }

            is UserPostsAdapter.Event.OnCommentLongClick -> {
                // Long-press does nothing unless abuse reports are enabled in the injected
                // configuration.
                if (config.abuseReports.isEnabled) {
                    findNavController().navigate(
                        Deeplinks.AbuseReports.ReportOnComment(event.comment.id),
                    )
                } else Unit
            }

        }

    /**
     * Runs in the view lifecycle scope, so the work is cancelled when the view is destroyed.
     */
    private fun onRegisterClick() = viewLifecycleOwner.lifecycleScope.launch {
        // popUpTo R.id.main with inclusive removes the main destination and everything above it,
        // so back does not return to this screen.
        val navOptions = navOptions {
            popUpTo(R.id.main) {
                inclusive = true
            }
        }

        // SSO and Enterprise both log out before navigating to their own auth screen; Regular only
        // shows the sign-up dialog without logging out; Free does nothing.
        when (AppConfiguration.authMode) {
            is AppConfiguration.AuthOptions.SSO -> {
                Brasarel.logout(true)
                findNavController().navigate(
                    resId = R.id.open_auth_sso,
                    args = null,
                    navOptions = navOptions,
                )
            }
            is AppConfiguration.AuthOptions.Enterprise -> {
                Brasarel.logout(true)
                findNavController().navigate(
                    resId = R.id.open_auth_email,
                    args = null,
                    navOptions = navOptions,
                )
            }
            is AppConfiguration.AuthOptions.Regular -> {
                SignUpDialog.launch(requireActivity())
            }
            is AppConfiguration.AuthOptions.Free -> {
                // do nothing
            }
        }
    }

    private fun setupData() {
        launchWhenStarted {
            // Null emissions are skipped, leaving whatever the views last showed.
            viewModel.user.collectLatest { data ->
                if (data == null) return@collectLatest

                binding.root.isVisible = true

                // Both profile views are filled on every emission; the visibility lines below
                // decide which one is shown.
                userProfile.fill(data.user, true)

                demoUserProfile.fill(data.user)
                
                binding.profileView.root.isVisible = data.isRegistered
                binding.demoProfileView.root.isVisible = !data.isRegistered
                // The hint appears only when missingFields.first is true and Config allows profile
                // editing; missingFields.second supplies its message.
                binding.profileView.completeHint.root.isVisible = data.missingFields.first && Config.isProfileEditable
                binding.profileView.completeHint.profileMessage.text = data.missingFields.second

                binding.userPosts.isVisible = data.isRegistered
                binding.postTabs.isVisible = data.isRegistered
                // Registered users get a collapsing header that scrolls away until collapsed;
                // flags of 0 keep the header fixed for demo users.
                val params = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
                params.scrollFlags =
                    if (data.isRegistered) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    else 0
            }
        }
    }

}
