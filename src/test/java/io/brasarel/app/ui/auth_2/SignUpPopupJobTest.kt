/*
 * Puts the app into demo mode from the e-mail form, then opens SignUpDialog from a coroutine and
 * signs in by e-mail inside the popup activity it starts. Demo state is read from the Koin
 * UserRepository before and after, and the dialog's outcome comes back through the result
 * variable.
 */
package io.brasarel.app.ui.auth_2

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.answerStarted
import io.brasarel.app.main.openEmailForm
import io.brasarel.app.main.tap
import io.brasarel.app.main.waitUntil
import io.brasarel.app.main.destination
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.sdk.v2.domain.repos.UserRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A demo user (continued free from the e-mail screen) signs in through the sign-in popup. */
@RunWith(RobolectricTestRunner::class)
class SignUpPopupJobTest : AppJobTest() {
    /**
     * Blocks on the repository's suspend check, fetched from the global Koin container, so it
     * reflects the session at call time.
     */
    private fun isDemo() = runBlocking { GlobalContext.get().get<UserRepository>().isDemoUser() }

    @Test
    fun demoUserSignsInWithEmailInThePopup() {
        val activity: MainActivity = openEmailForm()
        activity.tap(R.id.tvContinueFree)
        waitUntil("main as the demo user") { activity.destination() == R.id.main }
        assertEquals(true, isDemo())

        // Set only when SignUpDialog.launch returns, so it stays null while the popup is open.
        var result: SignUpDialog.Result? = null
        // Launched in the activity's scope so the suspended launch does not block the test thread,
        // which still has to answer the popup.
        activity.lifecycleScope.launch { result = SignUpDialog.launch(activity) }
        activity.answerStarted { popup ->
            popup.findViewById<TextView>(R.id.tvLogin).performClick()
            // The e-mail fields appear only after tvLogin switches the popup to sign-in, so the
            // setText calls below wait for this.
            waitUntil("e-mail sign-in") { popup.findViewById<TextView>(R.id.tvOptionEmail) != null }
            popup.findViewById<EditText>(R.id.etEmail).setText("ben@example.com")
            popup.findViewById<EditText>(R.id.etPassword).setText("ben-pass")
            popup.findViewById<TextView>(R.id.tvOptionEmail).performClick()
            waitUntil("popup closed") { popup.isFinishing }
        }
        waitUntil("result") { result != null }
        assertEquals(SignUpDialog.Result.LoggedIn, result)
        assertEquals(false, isDemo())
    }
}
