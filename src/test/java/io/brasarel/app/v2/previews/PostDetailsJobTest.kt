package io.brasarel.app.v2.previews

import android.widget.TextView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.waitUntil
import org.junit.Assert.assertEquals
import io.brasarel.app.main.count
import io.brasarel.app.main.idle
import io.brasarel.app.main.list
import io.brasarel.app.main.tab
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.sdk.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Post details opened by their nav:// links in the running app, signed in. */
@RunWith(RobolectricTestRunner::class)
class PostDetailsJobTest : AppJobTest() {
    @Test
    fun editorialPostOpensTheTextDetailScreen() {
        val activity = openSignedIn("nav://open-editorial/101/1001")
        assertEquals(R.id.text_detail, activity.navigation().currentDestination?.id)
        val headline = { activity.screen()!!.requireView().findViewById<TextView>(R.id.tvHeadline).text.toString() }
        waitUntil("the headline") { headline() == "Winter party" }
        assertEquals("Winter party", headline())
    }

    /** A card's post opens the detail screen of its type (the rule every list of cards goes through). */
    @Test
    fun theDetailScreenFollowsThePostType() {
        val activity = openSignedIn("nav://main")
        waitUntil("the feed's cards") { activity.tab() is FeedFragment && (activity.list(R.id.newsList)?.count() ?: 0) > 3 }
        val feed = activity.tab() as FeedFragment
        val posts = GlobalContext.get().get<AppDatabase>().allPostsDao()
        for ((postId, screen) in listOf(1000L to R.id.article_detail, 1001L to R.id.text_detail, 1002L to R.id.social_detail)) {
            feed.navToPostDetails(runBlocking(Dispatchers.IO) { posts._getPostFromFeed(postId) }!!)
            idle()
            assertEquals("post $postId", screen, activity.navigation().currentDestination?.id)
            activity.navigation().popBackStack()
            idle()
        }
    }
}
