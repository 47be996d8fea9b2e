/*
 * Runs the signed-in app on a link and checks where navigation lands. It also checks the toast
 * shown when a link cannot be followed. Most tests use openSignedIn with a URL, then wait through
 * the opens helper until the navigation destination matches. The argument checks then read the
 * landed screen's arguments as strings. The signed-out and magic-link tests build MainActivity
 * directly from a VIEW intent, so no session exists before the link is handled. The last two tests
 * call LinkUtil.navigate with a view and a URL. Its Boolean result says whether the link was
 * taken, and the test checks the effect that follows.
 */
package io.brasarel.app.ui.deeplinks

import android.content.Intent
import android.net.Uri
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.magicLinkToken
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.waitUntil
import io.brasarel.navigation.Deeplinks
import io.brasarel.app.main.screen
import io.brasarel.app.main.destination
import io.brasarel.app.main.argument
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.kit.base.LinkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** App links open their target after the server's checks. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksJobTest : AppJobTest() {
    /**
     * Polls until the current destination id matches. The wait label uses the resource entry name,
     * so a timeout names the screen and not a number.
     */
    private fun MainActivity.opens(destination: Int) =
        waitUntil("destination ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(destination)}") {
            destination() == destination
        }

    /**
     * The argument is compared as text, so a Long 1000 is checked as "1000".
     */
    private fun MainActivity.arg(name: String) = argument(name).toString()

    @Test
    fun aReadersPostLinkOpensThePost() {
        // Signs in as the Ben seed user instead of the default user.
        val activity = openSignedIn("https://demo.app.example/apps/posts/10/100/1000", SignInOld.Method.Email("ben@example.com", "ben-pass"))
        activity.opens(R.id.article_detail)
        assertEquals("1000", activity.arg("itemId"))
    }

    @Test
    fun chatLinkOpensTheChat() {
        openSignedIn("https://demo.app.example/apps/chats/10/500").opens(R.id.chat)
    }

    @Test
    fun storyLinkSwitchesToItsChannelAndOpensTheStory() {
        val activity = openSignedIn("https://inapp.links.example/apps/stories/10/101")
        activity.opens(R.id.screen_story_details)
        assertEquals("101", activity.arg("storyId"))
        // Opening the story also switches the active channel to the link's channel.
        assertEquals(10L, Brasarel.activeChannel)
    }

    @Test
    fun userLinkOpensTheProfile() {
        val activity = openSignedIn("https://demo.app.example/apps/users/10/2")
        activity.opens(R.id.user_profile)
        assertEquals("2", activity.arg("userId"))
    }

    @Test
    fun channelLinkToAChannelWithoutAccessFailsBackToMain() {
        // The user has no access to channel 99, so the link ends on the main screen with the
        // disabled-chat toast.
        val activity = openSignedIn("https://demo.app.example/apps/channels/99")
        activity.opens(R.id.main)
        assertEquals(activity.getString(R.string.error_chat_deeplink_chat_is_disabled), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun postNotificationLinkOpensThePostThroughTheAppLinkDialog() {
        val activity = openSignedIn("nav://main")
        // Goes through a Deeplinks target, not a URL, and lands on text_detail rather than
        // article_detail.
        activity.navigation().navigate(Deeplinks.Posts.Open(10, 101, 1001))
        activity.opens(R.id.text_detail)
        assertEquals("1001", activity.arg("itemId"))
    }

    @Test
    fun aLinkOpenedSignedOutAsksToSignIn() {
        // Built without openSignedIn, so the link is handled signed out.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://demo.app.example/apps/users/10/2"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, link).setup().get().opens(R.id.welcome)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_chat_deeplink_not_logged_in), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun magicLinkSignsIn() {
        // The token comes from the magicLinkToken helper for Ben's email.
        val token = magicLinkToken("ben@example.com", "Ben")

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://demo.app.example/apps/magic-link?t=$token"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        activity.opens(R.id.main)
        // Landing on main is not enough on its own; the session must also exist afterwards.
        assertTrue(Brasarel.isLoggedIn())
    }

    @Test
    fun aTappedShortLinkIsResolvedInTheDialogOverTheScreen() {
        val activity = openSignedIn("nav://main")
        // navigate returns true and the dialog is already the destination by the next line.
        assertTrue(LinkUtil.navigate(activity.screen()!!.requireView(), "https://news-links.example/AbC12"))
        assertEquals(R.id.deeplinks_dialog, activity.destination())
        assertEquals("AbC12", activity.arg("firebase_deeplink_id"))

        // no Firebase here to resolve the short link: the dialog says so and leaves the screen as it was
        activity.opens(R.id.main)
        // The toast text is the literal message the dialog shows when it cannot resolve the link.
        assertEquals("Unknown error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tappedLinksInTextGoByKind() {
        val activity = openSignedIn("nav://main")
        fun tap(url: String) = LinkUtil.navigate(activity.screen()!!.requireView(), url)

        // A mailto link is not taken.
        assertFalse(tap("mailto:team@example.com"))
        // A user link with a non-numeric id is not taken either.
        assertFalse(tap("user://anna"))
        assertTrue(tap("https://news.example/new-office"))
        // An outside https link is taken by starting an activity with the URL as its data.
        assertEquals("https://news.example/new-office", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        // A numeric user link is taken and opens the profile.
        assertTrue(tap("user://2"))
        activity.opens(R.id.user_profile)
        assertTrue(tap("https://demo.app.example/apps/posts/10/100/1000"))
        // A link on the app domain goes to the app_links destination.
        assertEquals(R.id.app_links, activity.destination())
    }
}
