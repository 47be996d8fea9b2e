/*
 * Signs in and opens settings, then waits for the toolbar's log-out item and runs it as if tapped.
 * It then expects the app to restart signed out on the welcome screen.
 */
package io.brasarel.app.ui.settings

import androidx.appcompat.widget.Toolbar
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.waitUntil
import io.brasarel.app.main.restartsSignedOutOnWelcome
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log out from the settings screen of a signed-in user: the welcome screen shows. */
@RunWith(RobolectricTestRunner::class)
class SettingsLogOutJobTest : AppJobTest() {
    @Test
    fun logOutShowsTheWelcomeScreen() {
        val settings = openSignedIn("nav://settings")
        waitUntil("the settings screen") { settings.screen() is SettingsFragment }
        val toolbar = settings.screen()!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The test polls for the item rather than assuming the menu is filled as soon as the
        // fragment shows.
        waitUntil("the log-out item") { toolbar.menu.findItem(R.id.menu_logout) != null }
        toolbar.menu.performIdentifierAction(R.id.menu_logout, 0)

        restartsSignedOutOnWelcome()
    }
}
