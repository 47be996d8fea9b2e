/*
 * Shows a user's profile: a header with the user's details, a toolbar menu that depends on whether
 * the user is the current one, and that user's posts under a filter header. onViewCreated veils
 * the root. onReady then tags the root with the nav controller, builds the toolbar, tabs and list,
 * and starts the collectors. The view model's user result reveals and configures the screen. Its
 * posts go to the post adapter, and its load status switches the empty view and the app bar scroll
 * mode. Filter state lives in the view model's dateRangeFilter, postTypesFilter and
 * publishStatusFilter, which the header chips, the tabs and the filter dialog all write.
 */
package io.brasarel.app.v2.presentation.ui.user

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.collectAsState
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import io.kit.base.extentions.addVerticalSpace
import io.kit.base.extentions.toast
import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.configs.Config
import io.brasarel.app.databinding.FragmentUserProfileBinding
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.adapter.BaseNewsAdapter
import io.brasarel.app.ui.tags.TagsFeedFragmentArgs
import io.brasarel.app.utils.reaction
import io.brasarel.app.utils.android.dpI
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.showCardActionsPopup
import io.brasarel.app.v2.presentation.ui.main.me.profile.PostTabs
import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileViewModel
import io.brasarel.app.v2.presentation.ui.main.me.profile.UserPostsFilterDialog
import io.brasarel.app.v2.presentation.ui.main.me.profile.adapter.UserPostsAdapter
import io.brasarel.app.v2.presentation.ui.main.me.profile.adapter.UserPostsHeaderAdapter
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.DateRange
import io.brasarel.app.v2.presentation.ui.profile.ProfileViewContainer
import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditFragment
import io.brasarel.app.v2.ui.views.showReactionsPopup
import io.brasarel.base.arch.BaseFragment
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.base.utils.launch
import io.brasarel.config.Configuration
import io.brasarel.core.domain.enums.PostType
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.DataResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UserProfileFragment : BaseFragment<FragmentUserProfileBinding, UserProfileViewModel, Unit>(
    FragmentUserProfileBinding::inflate
), Navigation {

    companion object;

    private val args by navArgs<UserProfileFragmentArgs>()

    private val config: Configuration by inject()

    override val screenTitle: String get() = ""

    /**
     * The view model is keyed by the profile's userId through Koin parameters. Because inject is
     * lazy, args is first read on first access, not at construction.
     */
    override val viewModel: UserProfileViewModel by inject { parametersOf(args.userId) }

    private val adapter = UserPostsAdapter(::onPostClick, ::onItemAction)

    /**
     * This is lazy because it reads the view model, which needs the navigation args. Each chip
     * clears only its own filter. For example, clearing type A from [A, B] leaves [B], while
     * clearAll resets both filters.
     */
    private val headerAdapter: UserPostsHeaderAdapter by lazy {
        UserPostsHeaderAdapter(
            viewModel.dateRangeFilter,
            viewModel.postTypesFilter,
            clearDateRange = {
                viewModel.dateRangeFilter.value = DateRange.AllTime
            },
            clearPostType = { filter ->
                viewModel.postTypesFilter.value = viewModel.postTypesFilter.value.filter { it != filter }
            }, clearAll = {
                viewModel.dateRangeFilter.value = DateRange.AllTime
                viewModel.postTypesFilter.value = emptyList()
            })
    }
    /**
     * This is written only by onUserLoaded and read by the post load status collector. Until a
     * user arrives, an empty post list is treated as another user's list.
     */
    internal var isMe = false

    /**
     * When the arguments disable chat creation, this menu action just leaves the profile. The
     * waiting dialog is cancelled on both success and failure. On success, the profile is popped
     * before the chat is opened, so Back from the chat skips this screen. Any exception only shows
     * a toast and keeps the user here.
     */
    private suspend fun createChat() {
        if (!args.enableCreateChat) {
            findNavController().popBackStack()
            return
        }
        val dialog = Alerts.waiting(requireContext(), false)
        dialog.show()
        try {
            val chatId = viewModel.createP2PChat()
            dialog.cancel()
            findNavController().apply {
                popBackStack()
                navigate(Deeplinks.Chat(chatId))
            }
        } catch (e: Exception) {
            toast("Can't create chat with user")
            dialog.cancel()
        }
    }

    private fun getUserProfile() = ProfileViewContainer(binding.profileView)

    /**
     * Called by the filter dialog. It replaces both filters at once, unlike the header chips,
     * which each clear one filter.
     */
    internal fun onApplyFilters(dateRange: DateRange, postTypes: List<PostType>) {
        viewModel.dateRangeFilter.value = dateRange
        viewModel.postTypesFilter.value = postTypes

    }

    /**
     * Only tag clicks are handled. They open the tag feed for the tag's id and name in the active
     * channel, and all other actions are ignored.
     */
    internal fun onItemAction(action: BaseNewsAdapter.Action) {
        when (action) {
            is BaseNewsAdapter.Action.OnTagClick -> {
                findNavController().navigate(
                    R.id.screen_tags_feed,
                    TagsFeedFragmentArgs(
                        Brasarel.activeChannel,
                        action.tag.id,
                        action.tag.name
                    ).toBundle()
                )
            }
            else -> Unit
        }
    }

    /**
     * Every item, including unknown ones, reports the click as consumed. createChat suspends, so
     * it runs in a launched coroutine.
     */
    private fun onMenuClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.create_chat -> {
                launch { createChat() }
                true
            }
            R.id.edit_profile -> {
                ProfileEditFragment.show(childFragmentManager)
                true
            }

            else -> true
        }
    }


    /**
     * The return type is Any because the translate and comment-like branches return whatever their
     * view model call returns, while the rest return Unit. Callers should not depend on the value.
     */
    internal fun onPostClick(action: UserPostsAdapter.Event): Any = when (action) {

        is UserPostsAdapter.Event.OnPostClick -> {
            // The flag is true when the tap came from an image or from the pdf link view, and
            // false for taps elsewhere on the card.
            navToPostDetails(
                action.post,
                (action.view is ImageView || action.view.id == R.id.pdf_link)
            )
            Unit
        }
        is UserPostsAdapter.Event.OnTranslateClick -> {
            viewModel.translate(action.post)
        }

        is UserPostsAdapter.Event.OnUserClick -> {
            // Tapping the author of a post on their own profile scrolls to the top and expands the
            // app bar instead of pushing a second copy of the same profile.
            if (args.userId == action.userId) {
                binding.posts.scrollToPosition(0)
                binding.appBarLayout.setExpanded(true)

            } else
                findNavController().navigate(Deeplinks.Users.Profile(action.userId))
            Unit
        }
        is UserPostsAdapter.Event.OnMoreActionsClick -> {
            showCardActionsPopup(this, action.view, action.post)
            Unit
        }
        is UserPostsAdapter.Event.OnCommentDelete -> {
            viewModel.deleteComment(
                action.comment.storyId,
                action.comment.postId,
                action.comment.id
            )
            Unit
        }
        is UserPostsAdapter.Event.OnReactionsClick -> {
            // The popup callback sends the chosen reaction for the post's story. It then tracks it
            // together with the user's existing own reaction from the event.
            showReactionsPopup(action.view) {
                viewModel.postReaction(
                    action.post.story.id, action.post.id, reaction
                )
                Analytics.trackEvent(
                    SendReactionEvent.create(
                        action.post.id, reaction, action.reactions.own
                    )
                )

            }
            Unit
        }
        is UserPostsAdapter.Event.OnCommentLike -> {
            viewModel.likeComment(
                action.post.story.id, action.post.id, action.comment.id
            )
        }
        is UserPostsAdapter.Event.OnCommentLongClick -> {
            // With abuse reports turned off in the configuration, a long press on a comment does
            // nothing.
            if (config.abuseReports.isEnabled) {
                findNavController().navigate(
                    Deeplinks.AbuseReports.ReportOnComment(
                        action.comment.id
                    )
                )
            }
            Unit
        }
        else -> Unit
    }

    override fun handleEvent(event: Unit) {
        // This screen emits no events.
    }

    internal fun onUserLoaded(data: DataResult<User>) {
        // A remote result without data means loading failed, so the screen toasts and closes.
        // Non-remote results without data just wait for the next emission. Both cases return at
        // the next line.
        if (data is DataResult.Remote && data.data == null) {
            toast(R.string.failed_to_load_item)
            findNavController().popBackStack()
        }

        val user = data.data ?: return
        binding.root.unVeil()

        isMe = user.isMe
        binding.root.isVisible = true
        // The menu is cleared before each inflate so that repeated user emissions do not stack
        // duplicate items. The menu is chosen as follows: for the current user, the own-profile
        // menu appears only if profiles are editable. For anyone else, the other-profile menu
        // appears only if chat is enabled and the build allows creating chats. Otherwise the menu
        // stays empty.
        binding.toolbar.menu.clear()
        getUserProfile().binding.root.isVisible = true
        if (user.isMe) {
            if (Config.isProfileEditable) {
                requireActivity().menuInflater.inflate(R.menu.menu_user_profile_me, binding.toolbar.menu)
            }
        } else if (Brasarel.isChatEnabled() && BuildConfig.CHAT_ALLOW_CREATE_CHAT) {
            requireActivity().menuInflater.inflate(R.menu.menu_user_profile_other, binding.toolbar.menu)
        }

        binding.reportAbuse.visibility = if (!user.isMe) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.dividerContainer.visibility = if (!user.isMe) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.postTabs.isVisible = user.isMe

        // On the user's own profile, 50dp of the collapsing toolbar stays on screen when it
        // collapses. Other profiles collapse fully.
        binding.collapsingToolbarLayout.minimumHeight = if (user.isMe) 50.dpI else 0

        getUserProfile().fill(user, BuildConfig.SHOW_USERS_EMAILS)
        binding.toolbar.menu.findItem(R.id.create_chat)?.isVisible = !user.isMe

        binding.reportAbuse.isVisible = !user.isMe
        // The listener is replaced on every emission, so the report always targets the latest
        // loaded user id.
        binding.reportAbuse.setOnClickListener {
            findNavController().navigate(Deeplinks.AbuseReports.ReportOnUser(user.id))
        }
    }

    private fun setupData() {
        // collectLatest drops the handling of an older user result if a newer one arrives first.
        viewLifecycleOwner.lifecycleScope.launch {
            launchWhenStarted { viewModel.user.collectLatest(::onUserLoaded) }
        }
        // The pair's first value says whether fields are missing and the second holds the hint
        // text. The hint shows only when both that flag and profile editing are on.
        viewModel.missingFields.watchNotNull(this) {
            binding.profileView.completeHint.root.isVisible = it.first && Config.isProfileEditable
            binding.profileView.completeHint.profileMessage.text = it.second
        }
        launchWhenStarted {
            viewModel.posts.collectLatest {
                adapter.submitData(it)
            }
        }
        launchWhenStarted {
            viewModel.postLoadStatus.collectLatest {
                when (it) {
                    ProfileViewModel.PostLoadStatus.Failed -> {
                        binding.emptyView.isVisible = false
                    }
                    ProfileViewModel.PostLoadStatus.Loading -> {
                        binding.emptyView.isVisible = false
                    }
                    is ProfileViewModel.PostLoadStatus.Loaded -> {
                        // The empty view is shown only when the user's own list is empty. Failed
                        // and Loading both hide it.
                        binding.emptyView.isVisible = it.empty && isMe
                        binding.collapsingToolbarLayout.apply {
                            val layoutParams = layoutParams as AppBarLayout.LayoutParams
                            // An empty list on someone else's profile sets no scroll flags, so the
                            // app bar stays fixed. Every other loaded case lets it scroll away
                            // until it collapses.
                            layoutParams.scrollFlags = if (it.empty && isMe.not()) {
                                0
                            } else {
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                            }
                            setLayoutParams(layoutParams)
                        }
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem -> onMenuClick(item) }
        // The tabs observe publishStatusFilter as Compose state and write the selected tab back
        // into it. The filter button opens the dialog seeded with the current date range and
        // types, and the result goes to onApplyFilters.
        binding.postTabs.setContent {
            PostTabs(
                viewModel.publishStatusFilter.collectAsState(), {
                    viewModel.publishStatusFilter.value = it
                }, {
                    UserPostsFilterDialog.show(
                        childFragmentManager,
                        viewModel.dateRangeFilter.value,
                        viewModel.postTypesFilter.value,
                        ::onApplyFilters
                    )
                })
        }
    }

    private fun setupUI() {
        setupToolbar()
        binding.profileView.completeHint.root.setOnClickListener {
            ProfileEditFragment.show(childFragmentManager)
        }
        // The header adapter comes first, so position 0 is the filter header and
        // scrollToPosition(0) brings it into view.
        binding.posts.adapter = ConcatAdapter(headerAdapter, adapter)
        binding.posts.addVerticalSpace(R.dimen.card_divider)
        binding.posts.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * The UI is set up before the data so that the adapters and toolbar exist by the time the
     * collectors first deliver users, posts and load states.
     */
    override fun onReady(savedInstanceState: Bundle?) {
        binding.root.setTag(R.id.nav_controller_view_tag, findNavController())
        setupUI()
        setupData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root stays veiled until onUserLoaded receives a user with data and unveils it.
        binding.root.veil()
    }


}
