/*
 * Tests the search destination opened for channel 10. Text set on the query field starts a search.
 * Saved queries are suggested by prefix, and a query with no posts shows the empty view. A page
 * that fails while the server is stopped shows a footer retry, which loads the page once the
 * server is back.
 */
package io.brasarel.app.main

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppHost
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.sdk.domain.usecases.search.SavePostSearchQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Post search from the running app. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppJobTest() {
    @Test
    fun typedQueryShowsTheServersPosts() {
        val activity = openSignedIn("nav://search?channel_id=10")
        assertEquals(R.id.search, activity.destination())

        // `setText` fires the field's text listeners, as typing does.
        activity.findViewById<EditText>(R.id.query).setText("office")

        waitUntil("search results") { (activity.list(R.id.newsList)?.count() ?: 0) > 0 }
    }

    @Test
    fun typedTextSuggestsTheSavedQueriesItBegins() {
        // Both queries are saved through the use case before the screen opens, so the suggestions
        // adapter can offer them.
        runBlocking(Dispatchers.IO) { listOf("office", "party").forEach { GlobalContext.get().get<SavePostSearchQuery>()(it) } }
        val activity = openSignedIn("nav://search?channel_id=10")
        val query = activity.findViewById<android.view.View>(R.id.search).findViewById<AutoCompleteTextView>(R.id.query)

        query.setText("off")

        // "off" is a prefix of "office" but not of "party", so the suggestions must be exactly
        // that one entry.
        waitUntil("only the saved query that begins with it") { (0 until query.adapter.count).map { query.adapter.getItem(it) } == listOf("office") }
    }

    @Test
    fun aQueryWithoutPostsShowsTheEmptyState() {
        val activity = openSignedIn("nav://search?channel_id=10")
        val empty = activity.findViewById<View>(R.id.empty)
        // Lets the initial blank query finish first, so the empty view being hidden is checked
        // after it and not before.
        passTime(400) // the screen's first (blank) query settles
        assertFalse(empty.isShown)

        activity.findViewById<EditText>(R.id.query).setText("no such words")

        waitUntil("the empty state") { empty.isShown }
        // The empty state replaces the results list instead of appearing over it.
        assertFalse(activity.findViewById<View>(R.id.newsList).isShown)
    }

    @Test
    fun aFailedPageShowsTheFootersRetryWhichLoadsIt() {
        val activity = openSignedIn("nav://search?channel_id=10")
        val list = activity.findViewById<RecyclerView>(R.id.newsList)
        // the server goes down as the first page is shown, before the list asks for the next one
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Keeps the server from being stopped again by insertions made after the restart.
            var down = false
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Stopping the server on the first inserted range means the first page has
                // arrived, but the next page's request will fail.
                if (!down) AppHost.server.stop().also { down = true }
            }
        })
        activity.findViewById<EditText>(R.id.query).setText("office")
        fun retry() = list.findViewById<View>(R.id.post_search_footer_retry)?.takeIf { it.isShown }
        // the footer, under the first page's post: in view once the list is scrolled to its end
        waitUntil("the footer's retry") { list.scrollToPosition(list.count() - 1); retry() != null }

        // The server is restarted before the click, so the retried page request can succeed.
        AppHost.server.restart()
        retry()!!.performClick()

        // Success is the retry footer no longer shown and the list holding exactly 2 items.
        waitUntil("the page loaded: the footer gone") { retry() == null && list.count() == 2 }
        // The text must appear among the list's rows after the retry.
        assertTrue("New office opens in March" in list.texts())
    }
}
