package io.brasarel.app.profile

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import io.brasarel.app.main.count
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.tap
import io.brasarel.app.main.texts
import io.brasarel.app.main.waitUntil
import io.brasarel.app.main.destination
import io.brasarel.app.main.argument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another user's profile (nav://user-profile/{userId}) from the running app. */
@RunWith(RobolectricTestRunner::class)
class UserProfileJobTest : AppJobTest() {
    @Test
    fun otherUsersProfileShowsThemAndOpensAChatWithThem() {
        val activity = openSignedIn("nav://user-profile/2")
        assertEquals(R.id.user_profile, activity.destination())
        waitUntil("Ben's profile") { "Ben Reader" in activity.window.decorView.texts() }

        val toolbar = activity.window.decorView.findViewById<Toolbar>(R.id.toolbar)
        // A missing item counts as not ready yet, because the item is looked up again on each pass
        // until it exists and is visible.
        waitUntil("the create chat item") { toolbar.menu.findItem(R.id.create_chat)?.isVisible == true }
        // performIdentifierAction runs the item the way a menu selection would, without needing a
        // laid-out toolbar.
        toolbar.menu.performIdentifierAction(R.id.create_chat, 0)
        waitUntil("the chat with Ben") { activity.destination() == R.id.chat }
    }

    /** Once another user's posts are listed, the profile header scrolls away above them. */
    @Test
    fun otherUsersHeaderScrollsAwayOverTheirPosts() {
        val activity = openSignedIn("nav://user-profile/2")
        val posts = activity.window.decorView.findViewById<RecyclerView>(R.id.posts)
        waitUntil("Ben's posts") { posts.count() > 1 }
        val header = activity.window.decorView.findViewById<View>(R.id.collapsing_toolbar_layout)
        // The flags must be exactly SCROLL combined with EXIT_UNTIL_COLLAPSED. With them, the
        // header scrolls off with the list and stops at its collapsed height.
        val flags = (header.layoutParams as AppBarLayout.LayoutParams).scrollFlags
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED, flags)
    }

    @Test
    fun ownProfileOffersNoChatWithOneself() {
        val activity = openSignedIn("nav://user-profile/1")
        waitUntil("Anna's profile") { "Anna Admin" in activity.window.decorView.texts() }
        val item = activity.window.decorView.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.create_chat)
        // Passes whether the item is missing from the menu or present but hidden.
        assertTrue(item == null || !item.isVisible)
    }

    @Test
    fun otherUsersProfileOffersTheirReport() {
        val activity = openSignedIn("nav://user-profile/2")
        waitUntil("Ben's profile") { "Ben Reader" in activity.window.decorView.texts() }
        activity.tap(R.id.report_abuse)
        assertEquals(R.id.abuse_report, activity.destination())
        // The abuse-report route must carry target=user, so the report screen knows it is
        // reporting a user.
        assertEquals("user", activity.argument("target"))
    }
}
