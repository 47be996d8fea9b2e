package io.brasarel.app.main

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fasterxml.jackson.databind.ObjectMapper
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.ui.pinned.PinnedFragment
import io.brasarel.app.ui.story.StoryFragment
import io.brasarel.core.api.posts.PostApi
import io.brasarel.editor.ui.PostEditorFragment
import io.brasarel.editor.ui.components.ExpandableFabView
import io.brasarel.editor.ui.components.FabMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A story's details and the pinned tab (seed channel 10, stories 100 and 102). */
@RunWith(RobolectricTestRunner::class)
class StoryAndPinnedJobsTest : AppJobTest() {
    /** The texts of the story screen's cards, each scrolled into view. */
    private fun MainActivity.storyTexts(): List<String> {
        val list = list(R.id.newsList) ?: return emptyList()
        return (0 until list.count()).flatMap { list.scrollToPosition(it); idle(); list.texts() }
    }

    @Test
    fun storyDetailsShowTheStoryAndItsPosts() {
        val activity = openSignedIn("nav://story/10/100?title=Announcements")
        assertTrue(activity.screen() is StoryFragment)
        assertEquals("Announcements", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // the story's header card, then its two posts
        waitUntil("the story's cards") { passTime(600); (activity.list(R.id.newsList)?.count() ?: 0) == 3 }
        val texts = activity.storyTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("From the board", "New office opens in March", "Quote of the week")))
    }

    @Test
    fun aPostAddedFromTheStoryShowsOnceTheStoryRefreshes() {
        val activity = openSignedIn("nav://story/10/100?title=Announcements")
        val fab = activity.screen()!!.requireView().findViewById<ExpandableFabView>(R.id.fab)
        waitUntil("the story's add button") { passTime(600); fab.isShown }
        fab.onSelected(FabMenu.NewPost)
        waitUntil("the post editor in this story") { activity.screen() is PostEditorFragment &&
            "Announcements" in activity.screen()!!.requireView().nodeTexts() }
        val editor = activity.screen()!!.requireView()
        editor.typeText("Parking closes on Friday")
        idle()
        editor.clickText("Publish")
        // the editor closes on the published event, which reloads the story from the server
        waitUntil("the story with the new post") {
            passTime(600); activity.screen() is StoryFragment && "Parking closes on Friday" in activity.storyTexts()
        }
    }

    @Test
    fun pinnedTabShowsThePinnedStorysPostsAndATouchOnAThreadsTopicOpensTheThread() {
        val activity = openSignedIn("nav://main")
        val tabs = activity.findViewById<BottomNavigationView>(R.id.mainTabsNavigation)
        waitUntil("the pinned tab") { tabs.menu.findItem(R.id.nav_tab_pinned).isVisible }
        tabs.selectedItemId = R.id.nav_tab_pinned
        waitUntil("the pinned story's post") {
            activity.tab() is PinnedFragment && (activity.list(R.id.newsList)?.count() ?: 0) > 0
        }
        // the thread card (seed post 1005): a finger on its topic opens the thread's comments
        activity.feedCard("Questions about the move").findViewById<View>(R.id.thread_topic).touch()
        assertEquals(R.id.post_comments, activity.destination())
        assertEquals(1005L, activity.argument("postId"))
    }

    @Test
    fun pinnedTabLoadsItsPagesUpToTheLast() {
        signIn()
        // the pinned story (Handbook) gets 41 more posts: with its own two, three pages of 20
        runBlocking(Dispatchers.IO) {
            repeat(41) { GlobalContext.get().get<PostApi>().createPost(102, ObjectMapper().createObjectNode().put("headline", "Rule $it").put("text", "Keep it.")) }
        }
        val activity = openSignedIn("nav://main")
        val tabs = activity.findViewById<BottomNavigationView>(R.id.mainTabsNavigation)
        waitUntil("the pinned tab") { tabs.menu.findItem(R.id.nav_tab_pinned).isVisible }
        tabs.selectedItemId = R.id.nav_tab_pinned
        waitUntil("the first page") { activity.tab() is PinnedFragment && (activity.list(R.id.newsList)?.count() ?: 0) >= 20 }
        // the list asks for the next page while its end is in view (here the pages come one after another at once)
        val list = activity.list(R.id.newsList)!!
        waitUntil("the last page") { list.scrollToPosition(list.count() - 1); passTime(100); list.count() == 43 }
    }
}
