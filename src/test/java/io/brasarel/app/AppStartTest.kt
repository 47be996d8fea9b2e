package io.brasarel.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import io.brasarel.app.core.App
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start: the manifest's App starts Koin with the app's modules, and MainActivity (launcher
 * intent) opens its graph at the splash screen, which goes on by the session.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    @Before
    fun device() = AppHost.device()

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun signIn() = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<SignInOld>()(Method.Email("anna@example.com", "anna-pass"))
    }

    @Test
    fun appStartsKoinWithTheAppModules() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val koin = GlobalContext.get()
        koin.get<ContentRepository>()
        koin.get<SignInOld>()
    }

    @Test
    fun signedOutUserGoesFromSplashToWelcome() {
        assertEquals(R.id.welcome, launch().navigation().currentDestination?.id)
    }

    @Test
    fun signedInUserGoesFromSplashToMain() {
        signIn()
        assertEquals(R.id.main, launch().navigation().currentDestination?.id)
    }

    @Test
    fun notificationTapOpensTheCommentsOfItsPost() {
        signIn()
        val tap = Intent().putExtra("type", "comment").putExtra("channelId", "10").putExtra("storyId", "101")
            .putExtra("itemId", "1001").putExtra("itemType", "default").putExtra("title", "Anna").putExtra("message", "replied")
        val screen = launch(tap).navigation().currentBackStackEntry!!
        assertEquals(R.id.post_comments, screen.destination.id)
        assertEquals(1001L, screen.arguments!!.getLong("postId"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Types into the overlay's e-mail and password fields and presses its login button. */
    private fun overlayLogin(overlay: ComposeView, email: String, password: String) {
        val owner = (overlay.getChildAt(0) as RootForTest).semanticsOwner
        nodes(owner.rootSemanticsNode).filter { SemanticsActions.SetText in it.config }.zip(listOf(email, password))
            .forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        idle()
        val login = RuntimeEnvironment.getApplication().getString(R.string.login)
        nodes(owner.rootSemanticsNode).first {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == login } == true
        }.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun appLockOverlayUnlocksOnlyWithTheSignedInUsersEmailLogin() {
        signIn()
        val overlay = launch(Intent(Intent.ACTION_VIEW, Uri.parse("nav://edit-profile"))).findViewById<ComposeView>(R.id.overlay)
        BiometricHelper.status.value = BiometricHelper.ImAppAuthStatus.Email
        idle()

        overlayLogin(overlay, "ben@example.com", "ben-pass")
        idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.brasarel_error_unknown_credentials), ShadowToast.getTextOfLatestToast())
        assertEquals(BiometricHelper.ImAppAuthStatus.Email, BiometricHelper.status.value)

        overlayLogin(overlay, "anna@example.com", "anna-pass")
        repeat(50) { if (BiometricHelper.status.value != BiometricHelper.ImAppAuthStatus.None) { Thread.sleep(100); idle() } }
        assertEquals(BiometricHelper.ImAppAuthStatus.None, BiometricHelper.status.value)
    }

    @Test
    fun navDeepLinkOpensItsScreen() {
        signIn()
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("nav://edit-profile")))
        assertEquals(R.id.profile_edit, activity.navigation().currentDestination?.id)
    }
}
