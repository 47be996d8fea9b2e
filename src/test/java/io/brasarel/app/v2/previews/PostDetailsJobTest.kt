package io.brasarel.app.v2.previews

import android.widget.TextView
import io.brasarel.app.AppHost
import io.brasarel.app.R
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Post details opened by their nav:// links in the running app, signed in. */
@RunWith(RobolectricTestRunner::class)
class PostDetailsJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    @Before
    fun device() = AppHost.device()

    @Test
    fun editorialPostOpensTheTextDetailScreen() {
        val activity = openSignedIn("nav://open-editorial/101/1001")
        assertEquals(R.id.text_detail, activity.navigation().currentDestination?.id)
        val headline = { activity.screen()!!.requireView().findViewById<TextView>(R.id.tvHeadline).text.toString() }
        waitUntil("the headline") { headline() == "Winter party" }
        assertEquals("Winter party", headline())
    }
}
