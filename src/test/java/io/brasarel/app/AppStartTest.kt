/*
 * Starts MainActivity under Robolectric and checks where its nav graph lands. launch builds the
 * activity through setup and drains the main looper, so the splash screen's navigation has already
 * run when the destination is read. signIn runs the app's own sign-in use case from Koin before
 * that launch. The tests differ only in whether a session exists and in which intent starts the
 * activity.
 */
package io.brasarel.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import io.brasarel.app.core.App
import io.brasarel.app.main.argument
import io.brasarel.app.main.destination
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the manifest's App starts Koin with the app's modules, and MainActivity (launcher
 * intent) opens its graph at the splash screen, which goes on by the session.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppJobTest() {
    /**
     * Defaults to the launcher intent; setClass aims any intent, a bare notification one too, at
     * MainActivity.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        // Runs the work posted to the main looper, so the destination read next is the one that
        // the splash screen moved to.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * runBlocking on Dispatchers.IO waits for the suspending use case to finish, so the session
     * exists before the activity starts.
     */
    private fun signIn() = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<SignInOld>()(Method.Email("anna@example.com", "anna-pass"))
    }

    @Test
    fun appStartsKoinWithTheAppModules() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val koin = GlobalContext.get()
        // Resolving these two types throws, and fails the test, if the started modules do not
        // provide them.
        koin.get<ContentRepository>()
        koin.get<SignInOld>()
    }

    @Test
    fun signedOutUserGoesFromSplashToWelcome() {
        assertEquals(R.id.welcome, launch().destination())
    }

    @Test
    fun signedInUserGoesFromSplashToMain() {
        signIn()
        assertEquals(R.id.main, launch().destination())
    }

    @Test
    fun notificationTapOpensTheCommentsOfItsPost() {
        signIn()
        // The extras carry their ids as strings; the opened screen's postId argument must come out
        // as the Long 1001, from itemId.
        val tap = Intent().putExtra("type", "comment").putExtra("channelId", "10").putExtra("storyId", "101")
            .putExtra("itemId", "1001").putExtra("itemType", "default").putExtra("title", "Anna").putExtra("message", "replied")
        val screen = launch(tap)
        assertEquals(R.id.post_comments, screen.destination())
        assertEquals(1001L, screen.argument("postId"))
    }

    @Test
    fun navDeepLinkOpensItsScreen() {
        signIn()
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("nav://edit-profile")))
        assertEquals(R.id.profile_edit, activity.destination())
    }
}
