package io.brasarel.app.main

import android.widget.EditText
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import org.junit.Assert.assertEquals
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
}
