package io.brasarel.app.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import io.brasarel.app.AppHost
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.ui.auth_2.AuthSocialLoginFragment
import io.brasarel.app.views.FormInput
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log out from the settings screen of a signed-in user: the welcome screen shows. */
@RunWith(RobolectricTestRunner::class)
class SettingsLogOutJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    @Before
    fun device() = AppHost.device()

    private lateinit var activity: MainActivity

    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    private fun destination() = activity.navigation().currentDestination?.id

    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last()

    private fun click(id: Int) {
        screen().requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun logOutShowsTheWelcomeScreen() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { destination() == R.id.welcome }
        click(R.id.welcomePrimaryAction)
        idleUntil { screen() is AuthSocialLoginFragment }
        click(R.id.tvLogin)
        idleUntil { destination() == R.id.auth_email }
        screen().requireView().findViewById<FormInput>(R.id.email).text = "anna@example.com"
        screen().requireView().findViewById<FormInput>(R.id.password).text = "anna-pass"
        click(R.id.loginBtn)
        idleUntil { destination() == R.id.main }

        activity.navigation().navigate(Deeplinks.OpenSettings())
        idleUntil { screen() is SettingsFragment }
        val toolbar = (screen() as SettingsFragment).requireView()
            .findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        idleUntil { toolbar.menu.findItem(R.id.menu_logout) != null }
        toolbar.menu.performIdentifierAction(R.id.menu_logout, 0)

        // the session ends and the app restarts from its launcher intent, which opens on welcome
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var restart: Intent? = null
        idleUntil { restart = app.nextStartedActivity; restart != null }
        assertFalse(Brasarel.isLoggedIn())
        activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        idleUntil { destination() == R.id.welcome }
        assertEquals(R.id.welcome, destination())
    }
}
