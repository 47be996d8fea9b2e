package io.brasarel.app

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import io.brasarel.app.main.clickText
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 5 job 5: the app-lock overlay unlocks only with the signed-in user's e-mail login. */
@RunWith(RobolectricTestRunner::class)
class AppLockJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    @Before
    fun device() = AppHost.device()

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun ComposeView.nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all((getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode)
    }

    /** Types into the overlay's e-mail and password fields and presses its login button. */
    private fun ComposeView.login(email: String, password: String) {
        nodes().filter { SemanticsActions.SetText in it.config }.zip(listOf(email, password))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        idle()
        clickText(RuntimeEnvironment.getApplication().getString(R.string.login))
        idle()
    }

    @Test
    fun overlayUnlocksOnlyWithTheSignedInUsersEmailLogin() {
        val overlay = openSignedIn("nav://main").findViewById<ComposeView>(R.id.overlay)
        // The lock state lives in the process, not in the app's data: whatever an earlier start left
        // there, set what a cancelled device prompt leaves (the other ways to unlock).
        BiometricHelper.status.value = BiometricHelper.options
        waitUntil("the unlock options") { overlay.clickText("Login with email") }
        waitUntil("the e-mail form") { BiometricHelper.status.value == BiometricHelper.ImAppAuthStatus.Email }
        idle()

        overlay.login("ben@example.com", "ben-pass")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.brasarel_error_unknown_credentials), ShadowToast.getTextOfLatestToast())
        assertEquals(BiometricHelper.ImAppAuthStatus.Email, BiometricHelper.status.value)

        overlay.login("anna@example.com", "anna-pass")
        waitUntil("the overlay removed") { BiometricHelper.status.value == BiometricHelper.ImAppAuthStatus.None }
        assertEquals(emptyList<Any>(), overlay.nodes().filter { SemanticsActions.OnClick in it.config })
    }
}
