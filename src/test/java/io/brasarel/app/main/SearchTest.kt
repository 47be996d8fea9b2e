package io.brasarel.app.main

import android.widget.AutoCompleteTextView
import android.widget.EditText
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.sdk.domain.usecases.search.SavePostSearchQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 11 job 1: post search from the running app. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppJobTest() {
    @Test
    fun typedQueryShowsTheServersPosts() {
        val activity = openSignedIn("nav://search?channel_id=10")
        assertEquals(R.id.search, activity.navigation().currentDestination?.id)

        activity.findViewById<EditText>(R.id.query).setText("office")

        waitUntil("search results") { (activity.list(R.id.newsList)?.count() ?: 0) > 0 }
    }

    @Test
    fun typedTextSuggestsTheSavedQueriesItBegins() {
        runBlocking(Dispatchers.IO) { listOf("office", "party").forEach { GlobalContext.get().get<SavePostSearchQuery>()(it) } }
        val activity = openSignedIn("nav://search?channel_id=10")
        val query = activity.findViewById<android.view.View>(R.id.search).findViewById<AutoCompleteTextView>(R.id.query)

        query.setText("off")

        waitUntil("only the saved query that begins with it") { (0 until query.adapter.count).map { query.adapter.getItem(it) } == listOf("office") }
    }
}
