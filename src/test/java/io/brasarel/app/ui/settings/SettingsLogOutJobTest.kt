package io.brasarel.app.ui.settings

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.waitUntil
import io.brasarel.app.main.destination
import io.brasarel.sdk.Brasarel
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log out from the settings screen of a signed-in user: the welcome screen shows. */
@RunWith(RobolectricTestRunner::class)
class SettingsLogOutJobTest : AppJobTest() {
    @Test
    fun logOutShowsTheWelcomeScreen() {
        val settings = openSignedIn("nav://settings")
        waitUntil("the settings screen") { settings.screen() is SettingsFragment }
        val toolbar = settings.screen()!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        waitUntil("the log-out item") { toolbar.menu.findItem(R.id.menu_logout) != null }
        toolbar.menu.performIdentifierAction(R.id.menu_logout, 0)

        // the session ends and the app restarts from its launcher intent, which opens on welcome
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var restart: Intent? = null
        waitUntil("the restart") { restart = app.nextStartedActivity; restart != null }
        assertFalse(Brasarel.isLoggedIn())
        val activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        waitUntil("the welcome screen") { activity.destination() == R.id.welcome }
    }
}
