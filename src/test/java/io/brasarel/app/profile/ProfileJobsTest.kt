/*
 * Runs the own-profile screens of the signed-in app from start to end. It covers the user card and
 * role, the post list with its published, unpublished and scheduled tabs, link editing, the
 * post-type filter sheet, and how filters are kept. Posts a test needs are created through PostApi
 * before the activity opens, so the first load already holds them. Results are read from screen
 * texts, back from the server through UserApi, or from PrefsManager. Most tests wait for the
 * profile tab item to become visible, select it, and then poll the posts list, because loading is
 * asynchronous.
 */
package io.brasarel.app.profile

import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import com.fasterxml.jackson.databind.ObjectMapper
import io.brasarel.app.main.allFragments
import io.brasarel.app.main.clickText
import io.brasarel.app.main.count
import io.brasarel.app.main.signIn
import io.brasarel.core.api.posts.PostApi
import io.brasarel.app.main.list
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.signedInStart
import io.brasarel.app.main.texts
import io.brasarel.app.main.waitUntil
import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileViewModel
import io.brasarel.app.v2.presentation.ui.main.me.profile.UserPostsFilterDialog
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.DateRange
import io.brasarel.core.domain.enums.PostType
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import io.brasarel.app.main.idle
import io.brasarel.app.main.click
import io.brasarel.app.main.iconButtons
import io.brasarel.app.main.latestDialog
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.app.views.Label
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import io.brasarel.sdk.v2.data.api.user.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The own profile tab from the running app against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : AppJobTest() {
    private fun MainActivity.tabs() = findViewById<BottomNavigationView>(R.id.mainTabsNavigation)

    /**
     * The profile item is hidden until the menu is set up, so selection waits until it is visible.
     * Setting selectedItemId then switches tabs the way a tap on the item would.
     */
    private fun MainActivity.openProfileTab() {
        waitUntil("the profile tab") { tabs().menu.findItem(R.id.nav_tab_profile).isVisible }
        tabs().selectedItemId = R.id.nav_tab_profile
    }

    @Test
    fun profileTabShowsTheUserAndTheirPublishedPosts() {
        val activity = openSignedIn("nav://main")
        activity.openProfileTab()
        waitUntil("the profile card") { "Anna Admin" in activity.window.decorView.texts() }
        waitUntil("her role") { activity.getString(R.string.label_role_admin) in activity.window.decorView.texts() }
        // A lambda, so that each waitUntil pass reads the list again. A list that is not there yet
        // gives an empty text list instead of failing.
        val posts = { activity.list(R.id.posts)?.texts().orEmpty() }
        // Her newest post first, under the filter chips' header; Cara's and Ben's posts of the channel are not hers.
        waitUntil("own posts") { "Winter party" in posts() }
        // One header row plus four posts. The header counts as a list row, so exactly four of the
        // channel's posts must belong to the signed-in user.
        assertEquals(1 + 4, activity.list(R.id.posts)!!.count())
    }

    @Test
    fun unpublishedAndScheduledTabsListTheOwnPostsOfEach() {
        signIn()
        // published set to false makes this post a draft, which should appear only under the
        // unpublished tab.
        val draft = ObjectMapper().createObjectNode().put("headline", "Draft plan").put("text", "Not yet.").put("published", false)
        // a post scheduled three days ahead: created now, posted later
        val ahead = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() + 3 * 86_400_000L))
        val scheduled = ObjectMapper().createObjectNode().put("headline", "Spring fair").put("text", "Soon.").put("postedTime", ahead)
        // Both posts are created under 101 before the activity opens, so the first load of each
        // tab already includes them.
        runBlocking(Dispatchers.IO) { listOf(draft, scheduled).forEach { GlobalContext.get().get<PostApi>().createPost(101, it) } }
        val activity = openSignedIn("nav://main")
        activity.openProfileTab()
        val posts = { activity.list(R.id.posts)?.texts().orEmpty() }
        waitUntil("own published posts") { "Winter party" in posts() }
        // clickText reports whether a matching text was found and clicked. Waiting on it retries
        // until the tab label is on screen.
        waitUntil("the unpublished tab") { activity.window.decorView.clickText(activity.getString(R.string.profile_tab_posts_unpublished)) }
        // Checking that the published post is gone proves the list switched tabs, and not just
        // that a draft was added to it.
        waitUntil("only the unpublished post") { "Draft plan" in posts() && "Winter party" !in posts() }
        waitUntil("the scheduled tab") { activity.window.decorView.clickText(activity.getString(R.string.profile_tab_posts_scheduled)) }
        waitUntil("only the scheduled post") { "Spring fair" in posts() && "Draft plan" !in posts() }
    }

    @Test
    fun editProfileSavesTheLinksOnTheServer() {
        val activity = openSignedIn("nav://main")
        activity.openProfileTab()
        waitUntil("the profile card") { "Anna Admin" in activity.window.decorView.texts() }
        activity.findViewById<View>(R.id.editProfile).performClick()
        idle()
        // The edit-profile dialog is kept in a variable here, because each prompt opened by change
        // becomes the latest dialog on top of it.
        val edit = ShadowDialog.getLatestDialog()
        // Tapping a link label opens an AlertDialog prompt. The value goes into the first EditText
        // found in its window, and the positive button confirms it.
        fun change(label: Int, value: String) {
            edit.findViewById<Label>(label).performClick()
            idle()
            val prompt = ShadowDialog.getLatestDialog() as AlertDialog
            (prompt.window!!.decorView as ViewGroup).findEditText()!!.setText(value)
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        change(R.id.userLinksLinkedIn, "anna-li")
        change(R.id.userLinksYoutube, "anna-yt")
        // Confirming the edit dialog is what sends the changed links to the server.
        edit.findViewById<View>(R.id.btnConfirm).performClick()

        // Read back from the server: each handle under its own network.
        val links = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<UserApi>().me() }.links }
        // Waits only until linkedin is set, because the save finishes asynchronously after the
        // confirm click. Both handles are then compared exactly.
        waitUntil("the saved links") { links()?.linkedin != null }
        assertEquals("anna-li", links()!!.linkedin)
        assertEquals("anna-yt", links()!!.youtube)
    }

    /**
     * A depth-first search that returns the first EditText in child order, going into nested
     * groups. It returns null when the tree holds none.
     */
    private fun ViewGroup.findEditText(): EditText? {
        for (i in 0 until childCount) when (val c = getChildAt(i)) {
            is EditText -> return c
            is ViewGroup -> c.findEditText()?.let { return it }
        }
        return null
    }

    @Test
    fun filterSheetShowsOnlyTheChosenCardTypeAndSavesIt() {
        val activity = openSignedIn("nav://main")
        activity.openProfileTab()
        val posts = { activity.list(R.id.posts)?.texts().orEmpty() }
        waitUntil("own posts") { "Winter party" in posts() }
        // The post tabs row must carry exactly one icon button, the filter. single() fails if
        // there are none or several.
        activity.findViewById<View>(R.id.post_tabs).iconButtons().single().click()
        idle()
        val sheet = latestDialog()
        // Picks the article card type. The wait repeats until the sheet's type labels have
        // appeared.
        waitUntil("the sheet's card types") { sheet.clickText(activity.getString(R.string.card_type_article)) }
        idle()
        assertTrue(sheet.clickText("Apply filter"))
        // After Apply, only the article post remains and the published text post is gone.
        waitUntil("only her article") { "New office opens in March" in posts() && "Winter party" !in posts() }
        val prefs = GlobalContext.get().get<PrefsManager>().prefs
        // The applied choice is stored as a string set under profile.filter.post_types. Choosing
        // articles alone gives the set {"article"}.
        assertEquals(setOf("article"), prefs.getStringSet("profile.filter.post_types", null))
    }

    @Test
    fun aFilterSheetRestoredWithTheScreenCloses() {
        // signedInStart keeps the activity controller, so the test can recreate the activity
        // later.
        val start = signedInStart("nav://main")
        start.get().openProfileTab()
        waitUntil("own posts") { "Winter party" in start.get().list(R.id.posts)?.texts().orEmpty() }
        start.get().findViewById<View>(R.id.post_tabs).iconButtons().single().click()
        idle()
        assertTrue(start.get().allFragments().any { it is UserPostsFilterDialog })

        // recreate restarts the activity as a configuration change does. The filter dialog must
        // not come back with the restored fragments.
        start.recreate()
        idle()
        assertTrue(start.get().allFragments().none { it is UserPostsFilterDialog })
    }

    @Test
    fun postFiltersAreKeptForTheNextProfileScreen() {
        openSignedIn("nav://main")
        // Sets both filters on the view model from Koin, then waits for a load with them to
        // finish.
        val first = GlobalContext.get().get<ProfileViewModel>()
        first.dateRangeFilter.value = DateRange.Last7Days
        first.postTypesFilter.value = listOf(PostType.Text)
        waitUntil("the filtered load") { first.postLoadStatus.value is ProfileViewModel.PostLoadStatus.Loaded }

        // A second lookup, as the next profile screen makes it. The check passes only if this
        // instance reports the same date range and post types.
        val next = GlobalContext.get().get<ProfileViewModel>()
        assertEquals(DateRange.Last7Days, next.dateRangeFilter.value)
        assertEquals(listOf(PostType.Text), next.postTypesFilter.value)
    }
}
