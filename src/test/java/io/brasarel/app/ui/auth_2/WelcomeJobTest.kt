/*
 * Opens the welcome screen in one AuthOptions mode, optionally as the first launch. Each test
 * checks whether the secondary Register action is shown and where touching the primary action
 * leads. Outcomes are read from the navigation destination, the demo state in the Koin
 * UserRepository, LaunchCounter, and intents the activity starts. The terms test clicks every
 * ClickableSpan in the terms text in order of position and collects the address each opens.
 */
package io.brasarel.app.ui.auth_2

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.configs.LaunchCounter
import io.brasarel.app.main.destination
import io.brasarel.app.main.touch
import io.brasarel.app.main.waitUntil
import io.brasarel.core.config.AppConfiguration.AuthOptions
import io.brasarel.core.config.AppConfiguration.AuthOptions.Enterprise
import io.brasarel.sdk.v2.domain.repos.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome screen's "Get started" / "Register" in each auth mode of the build, tapped where each is drawn. */
@RunWith(RobolectricTestRunner::class)
class WelcomeJobTest : AppJobTest() {
    private lateinit var activity: MainActivity

    /**
     * Has the same name as the imported helper, so it calls that helper fully qualified and keeps
     * the activity for the other helpers.
     */
    private fun openWelcome(mode: AuthOptions, firstLaunch: Boolean = false) {
        activity = io.brasarel.app.main.openWelcome(mode, firstLaunch)
    }

    /**
     * isShown is false if the view or any ancestor is not visible, so a hidden parent also counts
     * as Register not shown.
     */
    private fun registerShown() = activity.findViewById<View>(R.id.welcomeSecondaryAction).isShown

    private fun getStartedOpens(destination: Int) {
        activity.touch(R.id.welcomePrimaryAction)
        // destination is a navigation destination id, for example R.id.main.
        waitUntil("screen $destination") { activity.destination() == destination }
    }

    @Test
    fun freeModeContinuesAsTheDemoUser() {
        openWelcome(AuthOptions.Free(hasFreeAccess = true, canRegister = false))
        getStartedOpens(R.id.main)
        assertTrue(runBlocking { GlobalContext.get().get<UserRepository>().isDemoUser() })
    }

    // Enterprise, free at start: the first launch continues free, later ones sign in by e-mail.
    @Test
    fun enterpriseFirstLaunchContinuesFree() {
        // With FreeAndLogin on a first launch, Register is hidden and Get started enters the app.
        // After that LaunchCounter no longer reports a first launch, so continuing uses up the
        // flag.
        openWelcome(Enterprise(true, true, Enterprise.LaunchMode.FreeAndLogin, Enterprise.SignUpMode.Url), firstLaunch = true)
        assertEquals(false, registerShown())
        getStartedOpens(R.id.main)
        assertEquals(false, LaunchCounter.isFirstLaunch)
    }

    @Test
    fun enterpriseLaterLaunchSignsInByEmailAndRegistersOnTheSignUpPage() {
        // firstLaunch defaults to false. With LoginAndFree and a Url sign-up, Register starts a
        // view intent on the sign-up address, and Get started opens e-mail sign-in.
        openWelcome(Enterprise(true, true, Enterprise.LaunchMode.LoginAndFree, Enterprise.SignUpMode.Url))
        assertEquals(true, registerShown())
        activity.touch(R.id.welcomeSecondaryAction)
        assertEquals("https://signup.example/start", shadowOf(activity).nextStartedActivity.dataString)
        getStartedOpens(R.id.auth_email)
    }

    @Test
    fun registerIsHiddenWhereNoSignUpExists() {
        openWelcome(Enterprise(false, false, Enterprise.LaunchMode.LoginOnly, Enterprise.SignUpMode.None))
        assertEquals(false, registerShown())
        // Even with canRegister = true, Register stays hidden in Regular mode, and Get started
        // goes to social sign-in.
        openWelcome(AuthOptions.Regular(hasFreeAccess = true, canRegister = true))
        assertEquals(false, registerShown())
        getStartedOpens(R.id.auth_social)
    }

    // The SSO sign-in itself: SSOSignInJobTest.
    @Test
    fun ssoModeOpensTheSsoSignIn() {
        openWelcome(AuthOptions.SSO(hasFreeAccess = true, canRegister = false))
        assertEquals(false, registerShown())
        getStartedOpens(R.id.auth_sso)
    }

    // The terms text carries both links, each opening its page.
    @Test
    fun termsTextOpensTheTermsOfServiceAndThePrivacyPolicy() {
        openWelcome(AuthOptions.Regular(hasFreeAccess = true, canRegister = true))
        val terms = activity.findViewById<TextView>(R.id.tvToS_PP)
        val text = terms.text as Spanned
        // Sorting by span start makes the order follow the text: the terms link first, then the
        // privacy policy, matching the expected list.
        val opened = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy(text::getSpanStart)
            .map { it.onClick(terms); shadowOf(activity).nextStartedActivity?.dataString }
        assertEquals(listOf(activity.getString(R.string.links_terms_of_servise), activity.getString(R.string.links_privacy_policy)), opened)
    }
}
