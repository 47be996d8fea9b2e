/*
 * Opens the social sign-in screen, taps a vendor option and accepts the terms in the activity that
 * follows. It then hands back the result the vendor's sign-in screen would return, built by
 * SignInStandIns from a token string. Whether the server knows that token decides the outcome. A
 * known token leads to the channel list with a logged-in SDK. An unknown one leads to the
 * unknown-credentials toast, with the user left on auth_social.
 */
package io.brasarel.app.ui.auth_2

import android.app.Activity
import android.widget.TextView
import com.facebook.FacebookSdk
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.answerStarted
import io.brasarel.app.main.idle
import io.brasarel.app.main.openSocialSignIn
import io.brasarel.app.main.tap
import io.brasarel.app.main.waitUntil
import io.brasarel.app.main.destination
import io.brasarel.sdk.Brasarel
import io.brasarel.stubs.signin.SignInStandIns
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Social sign-in from the welcome screen: terms first, then the vendor's sign-in screen's token. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInJobTest : AppJobTest() {
    private lateinit var activity: MainActivity

    /**
     * The vendor's screen starts only after agree is clicked, so callers take the next activity
     * started for a result as that screen.
     */
    private fun chooseAfterTerms(option: Int) {
        activity = openSocialSignIn()
        activity.tap(option)
        activity.answerStarted { it.findViewById<TextView>(R.id.agree).performClick() }
    }

    // Anna's Google account (seed: googleToken); she is in two channels, so their list opens.
    @Test
    fun googleTokenSignsIn() {
        chooseAfterTerms(R.id.tvOptionGoogle)
        val hub = shadowOf(activity).nextStartedActivityForResult
        // Answers that screen with RESULT_OK and a Google result carrying the token, as when an
        // account is picked.
        shadowOf(activity).receiveResult(hub.intent, Activity.RESULT_OK, SignInStandIns.googleSignInResult("google-token-anna"))
        idle()
        waitUntil("the channel list") { activity.destination() == R.id.select_channels }
        assertEquals(true, Brasarel.isLoggedIn())
    }

    @Test
    fun unknownGoogleTokenShowsTheCredentialsError() {
        chooseAfterTerms(R.id.tvOptionGoogle)
        val hub = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(hub.intent, Activity.RESULT_OK, SignInStandIns.googleSignInResult("nobody's-token"))
        val message = activity.getString(R.string.brasarel_error_unknown_credentials)
        // Fully qualified ShadowToast, since this file does not import it.
        waitUntil("error") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == message }
        assertEquals(false, Brasarel.isLoggedIn())
        // A refused token leaves the user on the social sign-in screen instead of moving on.
        assertEquals(R.id.auth_social, activity.destination())
    }

    // The app's Facebook app id comes with a release build; here the SDK gets stand-in ids and an
    // executor that drops its background calls to the vendor's servers.
    @Test
    fun facebookTokenSignsIn() {
        FacebookSdk.setExecutor { }
        FacebookSdk.setApplicationId("stand-in-app")
        FacebookSdk.setClientToken("stand-in-token")
        // The id and client token are set before sdkInitialize so initialization sees them.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        chooseAfterTerms(R.id.tvOptionFacebook)
        val login = shadowOf(activity).nextStartedActivityForResult
        // The login result is built from the started intent as well as the token, then delivered
        // as that request's answer.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, SignInStandIns.facebookLoginResult(login.intent, "facebook-token-anna"))
        waitUntil("the channel list") { activity.destination() == R.id.select_channels }
        assertEquals(true, Brasarel.isLoggedIn())
    }
}
