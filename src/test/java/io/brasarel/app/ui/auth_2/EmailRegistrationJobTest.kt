/*
 * Walks e-mail registration through the app's auth screens: the register form, the terms choice,
 * the password step and sign-in. openRegisterForm must run first, because it assigns the activity
 * that the other helpers read. createAccount fills the name and e-mail fields, taps create and
 * lets a second pass. The server keeps the password it mails to each address. The test reads that
 * password back and types it in, and it stays null for an address with no account.
 */
package io.brasarel.app.ui.auth_2

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.brasarel.app.AppHost
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.answerStarted
import io.brasarel.app.main.openEmailForm
import io.brasarel.app.main.passTime
import io.brasarel.app.main.screen
import io.brasarel.app.main.tap
import io.brasarel.app.main.waitUntil
import io.brasarel.app.main.destination
import io.brasarel.sdk.Brasarel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** E-mail registration from the welcome screen: "Get started", "Log in", "Register". */
@RunWith(RobolectricTestRunner::class)
class EmailRegistrationJobTest : AppJobTest() {
    /**
     * Assigned by openRegisterForm. Reading it before then throws.
     */
    private lateinit var activity: MainActivity

    private fun openRegisterForm() {
        activity = openEmailForm()
        activity.tap(R.id.tvRegister)
        waitUntil("register form") { activity.destination() == R.id.auth_email_register }
    }

    private fun createAccount(name: String, email: String) {
        val view = activity.screen()!!.requireView()
        view.findViewById<EditText>(R.id.etName).setText(name)
        view.findViewById<EditText>(R.id.etEmail).setText(email)
        activity.tap(R.id.tvCreateAccount)
        passTime(1000) // the form waits a second for the keyboard to close
    }

    /**
     * Returns the message text of the newest dialog. It is null when that dialog is not an
     * AlertDialog or has no message view.
     */
    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun newUserRegistersAcceptsTermsAndSignsInWithTheMailedPassword() {
        openRegisterForm()
        createAccount("Dora New", "dora.new@example.com")
        // Taps the agree view. Agreeing is what lets registration go on to the password step.
        activity.answerStarted { it.findViewById<TextView>(R.id.agree).performClick() }
        waitUntil("password step") { activity.destination() == R.id.auth_email_password }

        // an empty password is sent as typed and refused
        activity.tap(R.id.tvVerify)
        val refused = activity.getString(R.string.brasarel_error_unknown_credentials)
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == refused }
        // The refusal keeps the password step open.
        assertEquals(R.id.auth_email_password, activity.destination())

        // The password comes from the server's record of what it mailed to this address.
        val password = AppHost.server.passwordMailedTo("dora.new@example.com")
        activity.screen()!!.requireView().findViewById<EditText>(R.id.etPassword).setText(password)
        activity.tap(R.id.tvVerify)
        waitUntil("main") { activity.destination() == R.id.main }
        assertTrue(Brasarel.isLoggedIn())
    }

    // Name is checked first, then the e-mail; declined terms stop before any account is made.
    @Test
    fun invalidNameOrEmailAndDeclinedTermsStopRegistration() {
        openRegisterForm()
        // A blank name fails before the e-mail is checked, so the name error appears even though
        // the address is valid.
        createAccount(" ", "x@example.com")
        assertEquals(activity.getString(R.string.format_name_error), dialogMessage())
        // The same form is filled again. With a valid name, the e-mail format check is now
        // reached.
        createAccount("Dora", "not-an-email")
        assertEquals(activity.getString(R.string.format_email_error), dialogMessage())

        createAccount("Dora", "declined@example.com")
        activity.answerStarted { it.findViewById<TextView>(R.id.disagree).performClick() }
        assertEquals(activity.getString(R.string.error_accept_terms_of_service_to_proceed), dialogMessage())
        // A null result shows the server mailed no password, so no account was made for the
        // declined address.
        assertEquals(null, AppHost.server.passwordMailedTo("declined@example.com"))
        assertEquals(R.id.auth_email_register, activity.destination())
    }
}
