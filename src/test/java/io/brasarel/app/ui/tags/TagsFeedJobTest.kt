/*
 * Opens the signed-in main screen, navigates to the tag feed with arguments built by
 * TagsFeedFragmentArgs, and waits until the news list has at least one row.
 */
package io.brasarel.app.ui.tags

import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.count
import io.brasarel.app.main.list
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The posts of one tag, paged from the server. */
@RunWith(RobolectricTestRunner::class)
class TagsFeedJobTest : AppJobTest() {
    @Test
    fun tagFeedListsTheTagsPosts() {
        val activity = openSignedIn("nav://main")
        activity.navigation().navigate(R.id.screen_tags_feed, TagsFeedFragmentArgs(10, 1, "Facilities").toBundle())

        // A missing list counts as zero rows.
        waitUntil("tag feed posts") { (activity.list(R.id.newsList)?.count() ?: 0) > 0 }
    }
}
