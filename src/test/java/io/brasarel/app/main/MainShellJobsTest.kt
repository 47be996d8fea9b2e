package io.brasarel.app.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brasarel.app.AppHost
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.ui.chat.Ben
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.app.ui.web.WebActivity
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.presentation.ui.main.Tabs
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.MessagingStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The main shell's links, channel drawer and pull to refresh. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainShellJobsTest : AppJobTest() {
    /** Lets the drawer slide: the clock moves on and the screen is drawn once. */
    private fun frame(activity: MainActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        activity.drawWindow()
    }

    /** Opens the channel drawer as a tap on the toolbar's channel title does. */
    private fun MainActivity.openDrawer() {
        val main = getViewModel<MainViewModel>()
        waitUntil("the channel") { main.toolbarState.subtitle.value == "Company News" }
        assertTrue(findViewById<View>(R.id.toolbar).clickText("Company News"))
        waitUntil("the open drawer") { frame(this); findViewById<DrawerLayout>(R.id.drawer).isOpen }
    }

    @Test
    fun toolbarButtonsOpenSearchAndTheNotes() {
        val activity = openSignedIn("nav://main")
        // the main screen's toolbar (its view is made again on the way back)
        fun buttons() = activity.screen()!!.requireView().findViewById<View>(R.id.toolbar).iconButtons()
        // the feed tab's buttons: search, then notes (edit profile is for no tab of these flags)
        waitUntil("the toolbar's buttons") { buttons().size == 2 }
        buttons()[0].click()
        waitUntil("search") { activity.destination() == R.id.search }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("back on main with its buttons") { activity.destination() == R.id.main && buttons().size == 2 }
        buttons()[1].click()
        waitUntil("the notes") { activity.destination() == R.id.fragment_notifications }
    }

    /**
     * Runs [block] with the windows' Compose on the main looper's clock, as Compose's own test rule
     * has it. Compose's pointer timeouts (a double tap's second tap comes within 300 ms) are delays in
     * the window recomposer's context; its AndroidUiDispatcher takes them in real time, so an idle()
     * slower than that between the taps (a loaded machine) made them two single taps. On the main
     * dispatcher they run out only as the shadow clock moves.
     */
    @OptIn(InternalComposeUiApi::class)
    private fun <T> onLooperClock(block: () -> T): T {
        val context = Dispatchers.Main + AndroidUiDispatcher.Main[MonotonicFrameClock]!!
        val recomposers = mutableListOf<Recomposer>()
        val factory = object : WindowRecomposerFactory {
            override fun createRecomposer(windowRootView: View) = Recomposer(context).also { r ->
                recomposers += r
                CoroutineScope(context).launch { r.runRecomposeAndApplyChanges() }
            }
        }
        return try { WindowRecomposerPolicy.withFactory(factory, block) } finally { recomposers.forEach { it.cancel() } }
    }

    @Test
    fun doubleTapOnTheChannelTitleOpensItsDashboard() = onLooperClock {
        val activity = openSignedIn("nav://main")
        val main = activity.getViewModel<MainViewModel>()
        waitUntil("the channel") { main.toolbarState.subtitle.value == "Company News" }
        val toolbar = activity.findViewById<ViewGroup>(R.id.toolbar)
        fun root(v: View): View? = if (v is ViewRootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val title = toolbar.composeNodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Company News" } == true && SemanticsActions.OnClick in n.config
        }.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP)
            .forEach { (at, action) ->
                val down = if (at < 100) t else t + 150
                root(toolbar)!!.dispatchTouchEvent(MotionEvent.obtain(down, t + at, action, title.x, title.y, 0))
                idle()
            }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started?.component?.className)
        assertEquals("https://news.${Brasarel.configuration.domain}", started.getStringExtra("url"))
    }

    @Test
    fun drawerOpensTheSettings() {
        val activity = openSignedIn("nav://main")
        activity.openDrawer()
        assertTrue(activity.findViewById<View>(R.id.drawer_content).clickText(activity.getString(R.string.drawer_item_settings_and_privacy)))
        waitUntil("the settings") { activity.destination() == R.id.settings }
    }

    @Test
    fun drawerLogsOut() {
        val activity = openSignedIn("nav://main")
        activity.openDrawer()
        assertTrue(activity.findViewById<View>(R.id.drawer_content).clickText(activity.getString(R.string.drawer_item_logout)))
        restartsSignedOutOnWelcome()
    }

    @Test
    fun aChatMessageFromAnotherMemberShowsTheUnreadBadgeOnTheChatsTab() {
        val opened = System.currentTimeMillis()
        val activity = openSignedIn("nav://main")
        val tabs = activity.findViewById<BottomNavigationView>(R.id.mainTabsNavigation)
        // The app's chat client has synced the chats (a sync replaces the stored messages) and the
        // server holds its subscription to the chat: what Ben says now comes to it live.
        waitUntil("the chat client's subscription", 30_000) {
            Brasarel.messaging.status.value == MessagingStatus.Connected && AppHost.server.subscriberJoined("chat.500") >= opened
        }
        assertEquals(null, tabs.getBadge(R.id.nav_tab_chats)?.takeIf { it.isVisible })
        Ben.say(500, "Lunch at noon?")
        waitUntil("the badge") { tabs.getBadge(R.id.nav_tab_chats)?.let { it.isVisible && it.number == 1 } == true }
    }

    @Test
    fun chatListLinkOpensTheChatsTab() {
        val activity = openSignedIn("brasarel://chat_list")
        waitUntil("the chats tab") { activity.tab() is ChatTabsFragment }
        val tabs = activity.findViewById<BottomNavigationView>(R.id.mainTabsNavigation)
        assertTrue(tabs.menu.findItem(R.id.nav_tab_chats).isChecked)
    }

    @Test
    fun drawerSwitchesTheChannel() {
        val activity = openSignedIn("nav://main")
        val main = activity.getViewModel<MainViewModel>()
        waitUntil("the first channel") { main.toolbarState.subtitle.value == "Company News" }
        val menu = activity.findViewById<BottomNavigationView>(R.id.mainTabsNavigation).menu
        fun shownTabs() = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
        // the bar shows the channel's tabs in the order of their positions (BuildConfig TAB_*_POSITION)
        waitUntil("the channel's tabs") { menu.findItem(R.id.nav_tab_pinned).isVisible }
        assertEquals(listOf(R.id.nav_tab_feed, R.id.nav_tab_stories, R.id.nav_tab_pinned, R.id.nav_tab_chats, R.id.nav_tab_profile), shownTabs())

        assertTrue(activity.findViewById<View>(R.id.toolbar).clickText("Company News"))
        waitUntil("the open drawer") { frame(activity); activity.findViewById<DrawerLayout>(R.id.drawer).isOpen }
        waitUntil("the other channel in the drawer") {
            activity.findViewById<View>(R.id.drawer_content).clickText("Field Team")
        }
        waitUntil("the other channel in the toolbar") { main.toolbarState.subtitle.value == "Field Team" }
        assertEquals(11L, Brasarel.activeChannel)
        // the other channel lists only its feed
        waitUntil("the other channel's tabs") { shownTabs() == listOf(R.id.nav_tab_feed) }
        assertTrue(activity.tab() is FeedFragment)
        // the switch loads the other channel, whose feed has no posts: the feed shows its empty view
        waitUntil("the empty feed's words") { activity.tab()!!.requireView().findViewById<View>(R.id.placeholder).isShown }
    }

    @Test
    fun theStartTabIsTheOneWithTheSmallestPosition() {
        assertEquals(Tabs.Feed, Tabs.start(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun pullingTheTabDownRefreshesFromTheServer() {
        val activity = openSignedIn("nav://main")
        val main = activity.getViewModel<MainViewModel>()
        waitUntil("the first load") { main.refreshState.value is MainViewModel.RefreshState.Loaded }
        val states = mutableListOf<MainViewModel.RefreshState>()
        main.refreshState.observeForever { states += it }
        states.clear()

        val srl = activity.findViewById<SwipeRefreshLayout>(R.id.mainRefreshSrl)
        val t = SystemClock.uptimeMillis()
        val x = srl.width / 2f
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 1200f,
            MotionEvent.ACTION_UP to 1200f).forEach { (action, y) ->
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        assertTrue("the pull is taken as a refresh", srl.isRefreshing)
        // The spinner calls its listener when its view animation ends, which needs a drawn frame
        // that this host does not make: the listener is called as that frame would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("a refresh") { states.lastOrNull() is MainViewModel.RefreshState.Loaded }
        assertTrue(states.first() is MainViewModel.RefreshState.Loading)
    }
}
