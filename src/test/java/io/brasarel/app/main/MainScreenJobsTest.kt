/*
 * Robolectric tests that open the signed-in app on the main route and check the main screen: the
 * channel shown in the toolbar, the tabs it lists, the feed and stories lists, the feed's add
 * button, and paging past the first page. Each test enters through `openSignedIn` or `openFeed`
 * from `AppJobTest`, then polls with `waitUntil`, because channel data, tabs and lists arrive
 * asynchronously. `passTime` moves the clock so that posted work and animations run.
 */
package io.brasarel.app.main

import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brasarel.core.api.posts.PostApi
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.app.v2.presentation.ui.main.MainFragment
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.editor.ui.PostEditorFragment
import io.brasarel.editor.ui.components.ExpandableFabView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen from the running app against the stand-in server (seed channel 10). */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest : AppJobTest() {
    /**
     * Looks up the bottom navigation bar on each call, so it reflects the activity's current view
     * tree.
     */
    private fun MainActivity.tabs() = findViewById<BottomNavigationView>(R.id.mainTabsNavigation)

    @Test
    fun mainShellShowsTheChannelAndTheTabsItLists() {
        val activity = openSignedIn("nav://main")
        assertEquals(R.id.main, activity.destination())
        assertTrue(activity.screen() is MainFragment)
        val main = activity.getViewModel<MainViewModel>()

        // The title is awaited first because the channel loads asynchronously; once it has loaded,
        // the subtitle is asserted directly.
        waitUntil("the channel in the toolbar") { main.toolbarState.title.value == "Example Org" }
        assertEquals("Company News", main.toolbarState.subtitle.value)
        val menu = activity.tabs().menu
        // Tab visibility depends on the loaded channel, so the stories tab is awaited before the
        // feed tab is asserted.
        waitUntil("the channel's tabs") { menu.findItem(R.id.nav_tab_stories).isVisible }
        assertTrue(menu.findItem(R.id.nav_tab_feed).isVisible)
        assertTrue(activity.tab() is FeedFragment)
    }

    @Test
    fun feedTabShowsTheServersPosts() {
        val activity = openSignedIn("nav://main")
        waitUntil("feed cards") { (activity.list(R.id.newsList)?.count() ?: 0) > 0 }
    }

    @Test
    fun theFeedsAddButtonTakesATapAndStartsANewPost() {
        val activity = openFeed(atLeast = 5)
        val feed = activity.tab()!!.requireView()
        val fab = feed.findViewById<ExpandableFabView>(R.id.fab)
        // This is the feed's top-left corner in window coordinates; it converts a Compose node's
        // window bounds into feed-local coordinates for `tapAt`. For example, a node centred at
        // (500, 900) in a feed placed at (0, 200) is tapped at (500, 700).
        val origin = IntArray(2).also(feed::getLocationInWindow)
        // where the button shows, in the feed's layout
        fun SemanticsNode.at() = boundsInWindow.center.let { it.x - origin[0] to it.y - origin[1] }
        // After each tap, 1000 ms of clock time passes so the button's menu can expand or the
        // navigation can run before anything is checked.
        fun tap(button: SemanticsNode) = button.at().let { (x, y) -> feed.tapAt(x, y); passTime(1000) }
        // Each poll advances the clock by 100 ms until the collapsed button exposes exactly one
        // icon.
        waitUntil("the add button") { passTime(100); fab.iconButtons().size == 1 }
        // the feed's cards run on under the button
        val list = feed.findViewById<View>(R.id.newsList)
        val (x, y) = fab.iconButtons().single().at()
        // The button's centre lies left of the list's right edge and above its bottom edge, so it
        // sits over the list.
        assertTrue(x < list.right && y < list.bottom)

        tap(fab.iconButtons().single())
        // its menu: a new thread, a new post, and the button again
        assertEquals(3, fab.iconButtons().size)
        // Index 1 is the second entry of the expanded menu described above.
        tap(fab.iconButtons()[1])
        waitUntil("the post editor") { activity.screen() is PostEditorFragment }
    }

    @Test
    fun theFeedPagesPastItsFirstTwentyPosts() {
        signIn()
        val posts = GlobalContext.get().get<PostApi>()
        // Creates 18 posts on the IO dispatcher, blocking until all exist, so the server holds
        // more than one page before the feed opens.
        runBlocking(Dispatchers.IO) { repeat(18) { posts.createPost(101, ObjectMapper().createObjectNode().put("headline", "Note $it")) } }
        // Opening waits for at least 21 rows, which is already past the first page of twenty.
        val list = openFeed(atLeast = 21).list(R.id.newsList)!!
        // the promoted chats and the feed's 22 posts (18 new, 4 of the seed's), the last ones once scrolled down to
        waitUntil("all the posts") { list.scrollToPosition(list.count() - 1); list.count() == 23 }
    }

    @Test
    fun storiesTabListsTheChannelsStories() {
        val activity = openSignedIn("nav://main")
        waitUntil("the channel's tabs") { activity.tabs().menu.findItem(R.id.nav_tab_stories).isVisible }
        // Setting `selectedItemId` switches the tab as a tap on the bar would.
        activity.tabs().selectedItemId = R.id.nav_tab_stories
        waitUntil("story cards") { (activity.list(R.id.storiesList)?.count() ?: 0) > 0 }
    }
}
