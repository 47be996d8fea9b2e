package io.brasarel.app

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import io.brasarel.app.main.clickText
import io.brasarel.app.main.composeNodes
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.passTime
import io.brasarel.app.main.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The app-lock overlay unlocks only with the signed-in user's e-mail login. */
@RunWith(RobolectricTestRunner::class)
class AppLockJobTest : AppJobTest() {
    /** Types into the overlay's e-mail and password fields and presses its login button. */
    private fun ComposeView.login(email: String, password: String) {
        composeNodes().filter { SemanticsActions.SetText in it.config }.zip(listOf(email, password))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        passTime(1000)
        clickText(RuntimeEnvironment.getApplication().getString(R.string.login))
        passTime(1000)
    }

    @Test
    fun overlayUnlocksOnlyWithTheSignedInUsersEmailLogin() {
        val overlay = openSignedIn("nav://main").findViewById<ComposeView>(R.id.overlay)
        // The lock state lives in the process, not in the app's data: whatever an earlier start left
        // there, set what a cancelled device prompt leaves (the other ways to unlock).
        BiometricHelper.status.value = BiometricHelper.options
        waitUntil("the unlock options") { overlay.clickText("Login with email") }
        waitUntil("the e-mail form") { BiometricHelper.status.value == BiometricHelper.ImAppAuthStatus.Email }
        passTime(1000)

        overlay.login("ben@example.com", "ben-pass")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.brasarel_error_unknown_credentials), ShadowToast.getTextOfLatestToast())
        assertEquals(BiometricHelper.ImAppAuthStatus.Email, BiometricHelper.status.value)

        overlay.login("anna@example.com", "anna-pass")
        waitUntil("the overlay removed") { BiometricHelper.status.value == BiometricHelper.ImAppAuthStatus.None }
        assertEquals(emptyList<Any>(), overlay.composeNodes().filter { SemanticsActions.OnClick in it.config })
    }
}
