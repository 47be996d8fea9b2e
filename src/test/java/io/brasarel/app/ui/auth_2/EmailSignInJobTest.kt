package io.brasarel.app.ui.auth_2

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import io.brasarel.app.AppHost
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.views.FormInput
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.widget.EditText
import io.brasarel.stubserver.Totp
import io.brasarel.sdk.Brasarel
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * E-mail sign-in as a new user does it: welcome, "Get started", "Log in" to the e-mail form,
 * against the stand-in server's seed users.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInJobTest {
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

    private fun openEmailForm() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { destination() == R.id.welcome }
        click(R.id.welcomePrimaryAction)
        idleUntil { screen() is AuthSocialLoginFragment }
        click(R.id.tvLogin)
        idleUntil { destination() == R.id.auth_email }
    }

    private fun signIn(email: String, password: String) {
        val view = screen().requireView()
        view.findViewById<FormInput>(R.id.email).text = email
        view.findViewById<FormInput>(R.id.password).text = password
        click(R.id.loginBtn)
    }

    // Ben has one channel (seed: Company News, 10): it is made active and the main screen opens.
    @Test
    fun rightPasswordSignsInToMain() {
        openEmailForm()
        signIn("ben@example.com", "ben-pass")
        idleUntil { destination() == R.id.main }
        assertEquals(R.id.main, destination())
        assertTrue(Brasarel.isLoggedIn())
        assertEquals(10L, Brasarel.getActiveChannel())
    }

    @Test
    fun wrongPasswordShowsTheCredentialsError() {
        openEmailForm()
        signIn("anna@example.com", "not-her-pass")
        val message = activity.getString(R.string.brasarel_error_unknown_credentials)
        idleUntil { ShadowToast.getTextOfLatestToast() == message }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.auth_email, destination())
    }

    private fun openVerifyScreen() {
        openEmailForm()
        signIn("cara@example.com", "cara-pass")
        idleUntil { destination() == R.id.screen_auth_tfa_verify }
        assertEquals(R.id.screen_auth_tfa_verify, destination())
    }

    private fun verify(code: String) {
        screen().requireView().findViewById<EditText>(R.id.verification_passcode).setText(code)
        click(R.id.verification_action_validate)
    }

    @Test
    fun twoFactorUserSignsInWithAValidCode() {
        openVerifyScreen()
        verify(Totp.code("JBSWY3DPEHPK3PXP", System.currentTimeMillis()))
        idleUntil { Brasarel.isLoggedIn() }
        assertTrue(Brasarel.isLoggedIn())
    }

    @Test
    fun twoFactorWrongCodeIsRefused() {
        openVerifyScreen()
        verify("000000")
        val message = activity.getString(R.string.error_opt_passcode_invalid)
        idleUntil { ShadowToast.getTextOfLatestToast() == message }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertFalse(Brasarel.isLoggedIn())
    }
}
