package io.brasarel.app.main

import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.ui.pinned.PinnedFragment
import io.brasarel.app.ui.story.StoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7 jobs 3 and 4: a story's details and the pinned tab (seed channel 10, stories 100 and 102). */
@RunWith(RobolectricTestRunner::class)
class StoryAndPinnedJobsTest : AppJobTest() {
    @Test
    fun storyDetailsShowTheStoryAndItsPosts() {
        val activity = openSignedIn("nav://story/10/100?title=Announcements")
        assertTrue(activity.screen() is StoryFragment)
        assertEquals("Announcements", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // the story's header card, then its two posts
        waitUntil("the story's cards") { passTime(600); (activity.list(R.id.newsList)?.count() ?: 0) == 3 }
        val list = activity.list(R.id.newsList)!!
        val texts = (0 until 3).flatMap { list.scrollToPosition(it); idle(); list.texts() }
        assertTrue(texts.toString(), texts.containsAll(listOf("From the board", "New office opens in March", "Quote of the week")))
    }

    @Test
    fun pinnedTabShowsThePinnedStorysPosts() {
        val activity = openSignedIn("nav://main")
        val tabs = activity.findViewById<BottomNavigationView>(R.id.mainTabsNavigation)
        waitUntil("the pinned tab") { tabs.menu.findItem(R.id.nav_tab_pinned).isVisible }
        tabs.selectedItemId = R.id.nav_tab_pinned
        waitUntil("the pinned story's post") {
            activity.tab() is PinnedFragment && (activity.list(R.id.newsList)?.count() ?: 0) > 0
        }
    }
}
