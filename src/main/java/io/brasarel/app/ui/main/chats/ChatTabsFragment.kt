/*
 * Shows a three-page chat screen: a view pager of followed, direct and public chat lists under a
 * tab strip, with a connection status line, a login or register button and a create-chat button.
 * onViewCreated runs setupUI to build the pager, pick the first page and label the buttons, then
 * setupData to observe the chats view model. That view model comes from the activity-shared
 * MainViewModel, which also supplies the app-bar offset that shifts the create button.
 * checkContentFreshness is tagged for the resume event and returns the pager to its first page
 * when ForegroundWatcher reports that content needs reloading.
 */
package io.brasarel.app.ui.main.chats

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.analytic.core.ScreenName
import io.brasarel.app.common.AppFragment
import io.brasarel.app.core.ForegroundWatcher
import io.brasarel.app.databinding.FragmentChatTabsBinding
import io.brasarel.app.ui.main.chats.direct.DirectChatsFragment
import io.brasarel.app.ui.main.chats.followed.FollowedChatsFragment
import io.brasarel.app.ui.main.chats.public_.PublicChatsFragment
import io.brasarel.app.utils.addOnPageScrollStateChanged
import io.brasarel.app.utils.android.watch
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.core.config.AppConfiguration
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.MessagingStatus
import io.brasarel.sdk.messaging.title
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@ScreenName(name = "ChatsTab")
class ChatTabsFragment : AppFragment(R.layout.fragment_chat_tabs), LifecycleObserver {
    private val mainVm: MainViewModel by sharedViewModel()
    /**
     * Resolved on first use, which happens in setupData after the view exists.
     */
    private val vm: ChatsViewModels by lazy {
        mainVm.chatsVM
    }
    /**
     * Built once per fragment instance, so the three child fragments inside it are created once
     * and reused if the view is recreated.
     */
    private val pagerAdapter: PagerAdapter by lazy { makePagerAdapter() }
    private val binding by viewBinding(FragmentChatTabsBinding::bind)

    private fun makePagerAdapter(): PagerAdapter {
        return object :
            FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            /**
             * The list order is the page order, so it must stay in step with getPageTitle and the
             * count of 3.
             */
            private val fragments: List<Fragment> = listOf(
                FollowedChatsFragment(),
                DirectChatsFragment(),
                PublicChatsFragment()
            )

            /**
             * Positions 0 to 2 index the list directly, and any other position throws.
             */
            override fun getItem(position: Int): Fragment = when (position) {
                2,
                1,
                0,
                -> this.fragments[position]
                else -> throw IllegalStateException(
                    "Unknown fragment type"
                )
            }

            override fun getPageTitle(position: Int): String {
                return when (position) {
                    0 -> getString(R.string.label_chat_you_follow)
                    1 -> getString(R.string.label_chat_direct)
                    2 -> getString(R.string.label_chat_public)
                    else -> throw IllegalStateException("Unknown fragment type")
                }
            }

            override fun getCount(): Int {
                return 3
            }
        }
    }

    /**
     * Enterprise and SSO modes log out and then open their login screen, while Regular mode only
     * shows the sign-up dialog and any other mode does nothing.
     */
    private fun onRegisterClick(): Job = launch {
        val options = navOptions {
            // Popping up to and including main clears the main screen from the back stack, so
            // pressing back from the login screen cannot return here.
            popUpTo(R.id.main) {
                inclusive = true
            }
        }
        when (AppConfiguration.authMode){
            is AppConfiguration.AuthOptions.Enterprise -> {
                Brasarel.logout(true)
                findNavController().navigate(
                    R.id.open_auth_email,
                    null,
                    options
                )
            }
            is AppConfiguration.AuthOptions.SSO -> {
                Brasarel.logout(true)
                findNavController().navigate(
                        R.id.open_auth_sso,
                        null,
                        options
                )
            }
            is AppConfiguration.AuthOptions.Regular -> SignUpDialog.launch(requireActivity())

            else -> Unit
        }
    }

    private fun setupData() {
        binding.tvRegistreButton.setOnClickListener { onRegisterClick() }

        // The status line is hidden only for Connected, and every other state, including null,
        // shows it. A null status shows the text "unknown".
        vm.messagingStatus.watch(this) { status ->
            val text = status?.title ?: "unknown"
            binding.chatsStatusTv.isVisible = when (status) {
                MessagingStatus.Disconnected,
                is MessagingStatus.Connecting,
                -> true
                MessagingStatus.Connected -> false
                MessagingStatus.MessagingFailing,
                MessagingStatus.NetworkFailing,
                MessagingStatus.ReConnecting,
                null,
                -> true
            }
            binding.chatsStatusTv.text = text
        }
        // In demo mode the tabs are hidden and the empty-profile view is shown instead.
        vm.isDemo.watchNotNull(this) { demo ->
            binding.tabs.isVisible = !demo
            binding.userProfileEmpty.isVisible = demo
        }
    }

    private fun setupUI() {
        // Despite its name this holds a page index: it becomes 2 when the "tab" argument is
        // "public", and it stays 0 when the argument is missing or has any other value.
        var isDefaultTab = 0
        when (this.arguments?.getString("tab")) {
            "public" -> isDefaultTab =
                2
        }
        binding.chatPager.adapter = pagerAdapter
        // The adapter is set first so the tab strip can read its titles.
        binding.chatTabs.setupWithViewPager(binding.chatPager)
        // The page is changed without animation. The scroll listener that follows enables the
        // activity's swipe refresh only when the pager state is 0, meaning idle, so a vertical
        // refresh cannot start during a horizontal swipe.
        binding.chatPager.setCurrentItem(
            isDefaultTab,
            false
        )

        // IMPORTANT: this listener only for main page
        binding.chatPager.addOnPageScrollStateChanged { state ->
            activity?.findViewById<SwipeRefreshLayout>(io.brasarel.app.R.id.mainRefreshSrl)
                ?.isEnabled = state == 0

        }
        // Free mode hides both the description and the button, although the label below still
        // covers Free.
        binding.emptyViewDescription.isVisible = !AppConfiguration.authMode.isFree()
        binding.tvRegistreButton.isVisible = !AppConfiguration.authMode.isFree()
        // Only Regular mode offers registration, and every other mode reads as plain login.
        binding.tvRegistreButton.text = when (AppConfiguration.authMode) {
            is AppConfiguration.AuthOptions.Free,
            is AppConfiguration.AuthOptions.Enterprise,
            -> {
                getString(R.string.login)
            }
            is AppConfiguration.AuthOptions.Regular -> {
                getString(R.string.login_or_register)
            }
            is AppConfiguration.AuthOptions.SSO -> {
                getString(R.string.login)
            }
        }
        binding.fabCreateChat.setOnClickListener {
            this.findNavController()
                .navigate(R.id.usersFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // This is recomputed on every start because the user's registration state can change
        // between visits.
        binding.fabCreateChat.isVisible = BuildConfig.CHAT_ALLOW_CREATE_CHAT && Brasarel.isUserRegistered()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkContentFreshness() {
        if (ForegroundWatcher.isNeedReloadContent()) {
            listOfNotNull(
                childFragmentManager.findFragmentByTag("android:switcher:" + binding.chatPager.id + ":0"),
                childFragmentManager.findFragmentByTag("android:switcher:" + binding.chatPager.id + ":1"),
                childFragmentManager.findFragmentByTag("android:switcher:" + binding.chatPager.id + ":2")
            )

            // The jump back to the first page is made without animation.
            binding.chatPager.setCurrentItem(
                0,
                false
            )
            // Resetting the background timer stops later resumes from jumping pages again until
            // the watcher reports stale content once more.
            ForegroundWatcher.resetTimeInBg()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI must run before setupData so the pager and labels exist before the observers
        // update them.
        setupUI()
        setupData()
            // The button moves opposite to the app-bar offset, so an offset of 40 gives a
            // translationY of -40.
            mainVm.appbarOffset.observe(viewLifecycleOwner, { offset ->
                binding.fabCreateChat.translationY = -offset.toFloat()
            })

    }
}
