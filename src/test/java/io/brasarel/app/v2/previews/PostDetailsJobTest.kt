package io.brasarel.app.v2.previews

import android.widget.TextView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.waitUntil
import org.junit.Assert.assertEquals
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
}
