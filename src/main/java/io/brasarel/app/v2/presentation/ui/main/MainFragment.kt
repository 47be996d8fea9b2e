/*
 * Hosts the main screen. A bottom navigation bar swaps tab fragments into a child container, and a
 * Compose toolbar and Compose drawer are drawn from state held in an activity-scoped
 * MainViewModel. The fragment watches the view model's flows and LiveData for the current channel,
 * channel list, refresh state, unread chats, tab setup and pending popups, and reacts to each.
 * Picking a tab goes through replaceFragment, which also sets the toolbar menu flags and turns the
 * mini player on or off. A back-press callback is on only while the drawer is open.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import io.brasarel.app.v2.utils.findMenuItemView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import io.brasarel.app.BuildConfig
import io.brasarel.app.PlayerViewModel
import io.brasarel.app.R
import io.brasarel.app.commercial.AdsManager
import io.brasarel.app.databinding.FragmentMainNewBinding
import io.brasarel.app.new_design.main.components.drawer.Drawer
import io.brasarel.app.new_design.main.components.toolbar.MainToolbar
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.web.WebActivity
import io.brasarel.app.utils.android.dpI
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.presentation.ui.main.channels.ChannelsAdapter
import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileFragment
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.auth.oidc.OIDCSignOutContract
import io.brasarel.base.arch.BaseFragment
import androidx.lifecycle.lifecycleScope
import io.brasarel.base.prefs.PrefsManager
import kotlinx.coroutines.launch
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.canOpenDashboardEdit
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MainFragment : BaseFragment<FragmentMainNewBinding, MainViewModel, MainEvent>(MainFragmentInflater) {
    private val args by navArgs<MainFragmentArgs>()
    /**
     * Scoped to the activity, so this instance is shared with other activity-scoped users and
     * outlives this fragment's view.
     */
    override val viewModel: MainViewModel by activityViewModel()
    private val playerViewModel by activityViewModels<PlayerViewModel>()
    /**
     * Registered in a field initializer, so it exists before the fragment is started, as the
     * Activity Result API requires. processLogout runs whatever result comes back.
     */
    private val oidcSignOutContract =
        registerForActivityResult(OIDCSignOutContract()) { viewModel.processLogout() }
    /**
     * Tapping a channel here goes through the same onChannelSelected path as the drawer.
     */
    private val channelsAdapter = ChannelsAdapter {
        onChannelSelected(it)
    }

    /**
     * Only two events are acted on here; any other MainEvent is ignored.
     */
    override fun handleEvent(event: MainEvent) {
        when (event) {
            is MainEvent.SignOutFromOIDC -> oidcSignOutContract.launch(event.intent)
            MainEvent.ShowProgress -> Alerts.waiting(requireContext(), false).show()
            else -> Unit
        }
    }

    override fun onReady(savedInstanceState: Bundle?) {
        // nothing
    }

    private fun onChannelChanged(channel: Channel) {
        navToSearch = {
            findNavController().navigate(Deeplinks.OpenSearch(channel.id))
        }
        if (!channel.canOpenDashboardEdit()) {
            onDashboardClick = {}
        } else {
            val link = "https://${channel.subdomain}.${Brasarel.configuration.domain}"
            onDashboardClick = {
                WebActivity.launch(requireContext(), link, "Dashboard")
            }
        }
    }

    private fun onChannelsLoaded(channels: List<Channel>) {
        channelsAdapter.submitData(channels)
    }

    /**
     * After the switch, every branch returns true, so the item is shown as selected. The app bar
     * is then expanded and the toolbar shown again.
     */
    private val onItemSelectedListener = NavigationBarView.OnItemSelectedListener { item ->
        // будет вызываться только когда выбирается не текущий таб
        return@OnItemSelectedListener when (item.itemId) {
            R.id.nav_tab_feed -> {
                replaceFragment(Tabs.Feed)
                binding.mainRefreshSrl.isEnabled = true
                true
            }
            R.id.nav_tab_stories -> {
                replaceFragment(Tabs.Stories)
                binding.mainRefreshSrl.isEnabled = true
                true
            }
            R.id.nav_tab_stories2 -> {
                replaceFragment(Tabs.Stories2)
                binding.mainRefreshSrl.isEnabled = true
                true
            }
            R.id.nav_tab_pinned -> {
                replaceFragment(Tabs.Pinned)
                binding.mainRefreshSrl.isEnabled = true
                true
            }
            R.id.nav_tab_chats -> {
                replaceFragment(Tabs.Chats)
                binding.mainRefreshSrl.isEnabled = true
                true
            }
            // Profile is the one tab from this listener that turns off pull-to-refresh.
            R.id.nav_tab_profile -> {
                replaceFragment(Tabs.Profile)
                // disable swipe to refresh for profile tab
                binding.mainRefreshSrl.isEnabled = false
                true
            }
            else -> {
                true
            }
        }.also {
            binding.appBar.setExpanded(true)
            viewModel.displayToolbar.value = true
        }
    }

    /**
     * Sends a tap on the tab that is already selected to the tab fragment. Nothing happens unless
     * that fragment implements IMainTab.
     */
    private val onItemReselectedListener =
        NavigationBarView.OnItemReselectedListener {
            val fragment = childFragmentManager.findFragmentById(R.id.tab_container)
            val tab = fragment as? IMainTab ?: return@OnItemReselectedListener
            tab.onReselected()
        }

    //region Prefs
    private val prefs: PrefsManager by inject()
    //endregion

    private fun setupUI() {
        // The toolbar reads toolbarState's observable values inside composition, so changing them
        // in replaceFragment or the view model redraws it. singleChannel is passed negated. The
        // search and dashboard lambdas call the mutable fields, so they always use the latest
        // channel.
        binding.toolbar.setContent {
            val state = viewModel.toolbarState

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MainToolbar(
                    state.channelId.longValue,
                    state.title.value,
                    state.subtitle.value,
                    state.logo.value,
                    !state.singleChannel.value,
                    state.menu,
                    { binding.drawer.open() },
                    { onDashboardClick() },
                    { navToSearch() },
                    { findNavController().navigate(Deeplinks.OpenNotifications()) },
                    { findNavController().navigate(Deeplinks.OpenEditProfile()) }
                )
            }
        }
        // Sends the player view model's playback info into the embedded player for as long as the
        // view lives.
        playerViewModel.playbackInfo.observe(viewLifecycleOwner) { info ->
            binding.appPlayer.media.value = info
        }
        binding.drawerContent.setContent {
            val channels =
                viewModel.drawerChannels.collectAsState(initial = listOf()).value
            // Until user state is known, the drawer treats the user as false.
            val userState = viewModel.userState.value ?: false
            Drawer(
                channels,
                userState,
                onChannelSelected = { onChannelSelected(it) },
                onSettingsClick = {
                    binding.drawer.close()
                    findNavController().navigate(Deeplinks.OpenSettings())
                },
                onLogoutClick = { viewModel.logout() },
                onLoginClick = {
                    binding.drawer.close()
                    viewLifecycleOwner.lifecycleScope.launch {
                        if (SignUpDialog.launch(requireActivity()) == SignUpDialog.Result.LoggedIn) {
                            viewModel.refresh()
                        }
                    }
                }
            )
        }
        binding.mainRefreshSrl.setOnRefreshListener { viewModel.refresh() }
    }

    /**
     * The spinner shows only while the state is Loading. A Failure shows a snackbar: a no-internet
     * failure gets a Retry action that calls refresh again, and any other failure gets a generic
     * message with no action.
     */
    private fun onRefreshStateChanged(state: MainViewModel.RefreshState) {
        binding.mainRefreshSrl.isRefreshing = state is MainViewModel.RefreshState.Loading

        if (state is MainViewModel.RefreshState.Failure) {
            if (state.reason is NoInternetException) {
                Snackbar.make(requireView(), R.string.error_no_internet, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_retry) {
                        viewModel.refresh()
                    }
                    .show()
            } else {
                Snackbar.make(requireView(), R.string.error_unknown_error, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Chats is visible only when CHAT_ENABLED is set and the user is registered or the demo flag
     * is set. Pinned follows hasPinnedTag.
     */
    private fun setupData() {
        // nav tabs visibility
        binding.mainTabsNavigation.menu.findItem(R.id.nav_tab_chats)?.isVisible =
            BuildConfig.CHAT_ENABLED && (Brasarel.isUserRegistered() || BuildConfig.CHAT_VISIBLE_FOR_DEMO)
        binding.mainTabsNavigation.menu.findItem(R.id.nav_tab_pinned)?.isVisible =
            Brasarel.appConfiguration.hasPinnedTag

        viewModel.refreshState.watchNotNull(viewLifecycleOwner) { onRefreshStateChanged(it) }
        launchWhenStarted {
            viewModel.channel.collectLatest { onChannelChanged(it.first) }
        }
        launchWhenStarted {
            viewModel.channels.collectLatest { onChannelsLoaded(it) }
        }
        // Registration can change while the screen is open, so the same visibility rules are
        // worked out again on every user state change.
        viewModel.userState.watchNotNull(viewLifecycleOwner) {
            binding.mainTabsNavigation.menu.findItem(R.id.nav_tab_chats)?.isVisible =
                BuildConfig.CHAT_ENABLED && (Brasarel.isUserRegistered() || BuildConfig.CHAT_VISIBLE_FOR_DEMO)
            binding.mainTabsNavigation.menu.findItem(R.id.nav_tab_pinned)?.isVisible =
                Brasarel.appConfiguration.hasPinnedTag
        }
    }

    private fun setupChatUnread() {
        // A count of 0 hides the badge. A count of 3 shows it with the number 3 on the primary
        // brand color.
        viewModel.unreadChats.watchNotNull(viewLifecycleOwner) { count ->
            val badge = binding.mainTabsNavigation.getOrCreateBadge(R.id.nav_tab_chats)
            badge.isVisible = count != 0
            badge.number = count
            badge.backgroundColor =
                ContextCompat.getColor(requireContext(), R.color.brasarel_primary)
        }
    }

    /**
     * A tab fragment is added only when the container is empty. A fragment the child manager
     * restored is kept. A "chats" nav argument opens Chats, and otherwise Tabs.start picks the
     * first tab.
     */
    private fun setupTabs() {
        binding.mainTabsNavigation.setOnItemSelectedListener(onItemSelectedListener)
        binding.mainTabsNavigation.setOnItemReselectedListener(onItemReselectedListener)
        // This runs from onStart as well, so it checks the container again there.
        if (childFragmentManager.findFragmentById(R.id.tab_container) == null && args.tab == "chats") {
            replaceFragment(Tabs.Chats)
        } else if (childFragmentManager.findFragmentById(R.id.tab_container) == null) {
            replaceFragment(Tabs.start(requireContext()))
        }
        launchWhenStarted {
            // Each emission from the tabs flow applies SetupTabsAction to this fragment.
            viewModel.tabs.collectLatest {
                SetupTabsAction(this@MainFragment)(it)
            }
        }
    }

    /**
     * These are swapped per channel by onChannelChanged. They stay no-ops until a channel has been
     * emitted.
     */
    var onDashboardClick: () -> Unit = {}
    var navToSearch: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        // setupTabs runs before setupData, so the listeners and first tab are in place before the
        // data observers start.
        setupTabs()
        setupData()

        AdsManager.loadStartAd()

        // Moves the refresh spinner's start and end positions to 56dp and 100dp.
        binding.mainRefreshSrl.setProgressViewOffset(false, 56.dpI, 100.dpI)

        // The argument is cleared after use, so this check does not re-select Chats the next time
        // the view is created.
        if (arguments?.getString("tab") == "chats") {
            arguments?.putString("tab", null)
            binding.mainTabsNavigation.selectedItemId = R.id.nav_tab_chats
        }

        // This deep link opens the chat list. The intent's data is set to null afterwards so it is
        // handled only once.
        if (requireActivity().intent?.data?.toString() == "brasarel://chat_list") {
            binding.mainTabsNavigation.menu.findItem(R.id.nav_tab_chats).isChecked = true
            replaceFragment(Tabs.Chats)
            requireActivity().intent.data = null
        }

        setupChatUnread()
        launchWhenStarted {
            viewModel.popupState.collectLatest { onPopupStateReceived(it) }
        }

        // The back callback follows the drawer: it is enabled when the drawer opens and disabled
        // when it closes.
        binding.drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                backPressedCallback.isEnabled = false
            }

            override fun onDrawerOpened(drawerView: View) {
                backPressedCallback.isEnabled = true
            }

            override fun onDrawerSlide(drawerView: View, progress: Float) {
                // nothing
            }

            override fun onDrawerStateChanged(newState: Int) {
                // nothing
            }
        })

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            viewModel.appbarOffset.value = offset
        })

        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    /**
     * It starts disabled, so back presses pass through until the drawer opens.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.drawer.close()
        }
    }

    /**
     * commit() only schedules the fragment swap, but the menu flags and player state below are set
     * right away. The player is enabled only for Feed, Stories, Stories2 and Pinned.
     */
    private fun replaceFragment(tab: Tabs) {
        childFragmentManager.beginTransaction().replace(R.id.tab_container, tab.fragment(), tab.name)
            .commit()
        viewModel.toolbarState.menu.edit.enabled.value = tab.menuProfileEditSearchEnabled
        viewModel.toolbarState.menu.search.enabled.value = tab.menuSearchEnabled
        viewModel.toolbarState.menu.notes.enabled.value = tab.menuNotificationsEnabled
        binding.appPlayer.enabled.value = listOf(
            Tabs.Feed,
            Tabs.Stories,
            Tabs.Stories2,
            Tabs.Pinned
        ).contains(tab)
    }

    /**
     * The listeners are removed first. Otherwise, setting selectedItemId would fire
     * onItemSelectedListener, and that would replace this Chats fragment, which carries the
     * "public" argument, with one that has no argument. Both listeners are attached again
     * afterwards.
     */
    fun goToPublicChatsTab() {
        binding.mainTabsNavigation.setOnItemSelectedListener(null)
        binding.mainTabsNavigation.setOnItemReselectedListener(null)
        childFragmentManager.beginTransaction()
            .replace(R.id.tab_container, Tabs.Chats.fragment().apply {
                arguments = bundleOf("tab" to "public")
            }, Tabs.Chats.name)
            .commit()
        binding.mainTabsNavigation.selectedItemId = R.id.nav_tab_chats
        binding.mainTabsNavigation.setOnItemSelectedListener(onItemSelectedListener)
        binding.mainTabsNavigation.setOnItemReselectedListener(onItemReselectedListener)
    }

    /**
     * Picking a channel marks the channel-switcher tooltip as skipped.
     */
    private fun onChannelSelected(channel: Channel) {
        viewModel.setChannel(channel.id)
        TooltipManager.skip(Tooltip.ChannelSwitcher)
    }

    /**
     * Popups are checked again every time the fragment starts. When the visible tab is the
     * profile, pull-to-refresh stays off. The player is enabled when the selected menu id equals
     * the id of Feed, Stories, Stories2 or Pinned.
     */
    override fun onStart() {
        super.onStart()

        viewModel.checkPopups()
        setupTabs()

        if (childFragmentManager.findFragmentById(R.id.tab_container) is ProfileFragment) {
            binding.mainRefreshSrl.isEnabled = false
        }
        binding.appPlayer.enabled.value = listOf(
            Tabs.Feed.id,
            Tabs.Stories.id,
            Tabs.Stories2.id,
            Tabs.Pinned.id
        ).contains(binding.mainTabsNavigation.selectedItemId)
    }

    /**
     * The toolbar is left displayed when the fragment stops.
     */
    override fun onStop() {
        super.onStop()

        viewModel.setDisplayToolbar(true)
    }

    /**
     * Popups are handled one at a time. Each handled popup either returns or, for tooltips, asks
     * checkPopups again once its callback runs. A null popup does nothing.
     */
    private suspend fun onPopupStateReceived(popup: MainFragmentState.Popup?) {
        when (popup) {
            is MainFragmentState.Popup.Tooltip -> {
                // ChannelSwitcher and Dashboard tooltips return early and show nothing. Each other
                // tooltip is paired with its tab's menu item view.
                val (tooltip, view: View?) = when (popup) {
                    MainFragmentState.Popup.Tooltip.ChannelSwitcherTooltip -> return
                    MainFragmentState.Popup.Tooltip.DashboardTooltip -> return
                    MainFragmentState.Popup.Tooltip.ChatTabTooltip -> Tooltip.Chat to binding.mainTabsNavigation.findMenuItemView(
                        R.id.nav_tab_chats
                    )
                    MainFragmentState.Popup.Tooltip.FeedTabTooltip -> Tooltip.Feed to binding.mainTabsNavigation.findMenuItemView(
                        R.id.nav_tab_feed
                    )
                    MainFragmentState.Popup.Tooltip.PinnedTabTooltip -> Tooltip.Pinned to binding.mainTabsNavigation.findMenuItemView(
                        R.id.nav_tab_pinned
                    )
                    MainFragmentState.Popup.Tooltip.ProfileTabTooltip -> Tooltip.CompleteProfile to binding.mainTabsNavigation.findMenuItemView(
                        R.id.nav_tab_profile
                    )
                    MainFragmentState.Popup.Tooltip.Stories1TabTooltip -> Tooltip.Stories1 to binding.mainTabsNavigation.findMenuItemView(
                        R.id.nav_tab_stories
                    )
                    MainFragmentState.Popup.Tooltip.Stories2TabTooltip -> Tooltip.Stories2 to binding.mainTabsNavigation.findMenuItemView(
                        R.id.nav_tab_stories2
                    )
                }
                // When the menu item view is not found, no tooltip is shown.
                if (view != null) {
                    TooltipManager.showTooltip(
                        requireActivity(),
                        tooltip,
                        view
                    ) {
                        TooltipManager.skip(tooltip)
                        viewModel.checkPopups()
                    }
                }
            }
            is MainFragmentState.Popup.InAppMessagePopup -> {
                val link = "nav://in-app-message/${popup.message.id}"
                findNavController().navigate(Uri.parse(link))
                return
            }
            MainFragmentState.Popup.SignInDialog -> {
                // The flag is set before the dialog opens, so it is recorded even if the suspended
                // dialog never returns a result.
                prefs.isLoginPopupShown = true
                val result = SignUpDialog.launch(requireActivity())
                if (result == SignUpDialog.Result.LoggedIn) {
                    viewModel.refresh()
                }
                return
            }
            MainFragmentState.Popup.InAppReviewPopup -> {
                findNavController().navigate(Deeplinks.OpenInAppReviewPopup())
                return
            }
            null -> Unit
        }
    }
}
