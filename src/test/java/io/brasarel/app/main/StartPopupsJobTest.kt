package io.brasarel.app.main

import android.view.View
import android.view.ViewGroup
import io.brasarel.app.AppJobTest
import io.brasarel.app.BiometricHelper
import io.brasarel.app.MainActivity
import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.SharedHelper
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.iam.data.api.InAppMessageApi
import io.brasarel.in_app_review.data.storage.PrefsCache
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager
import io.kit.base.android.prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

/**
 * The popups at the start of the main screen come one at a time, 5 s apart, once
 * the app lock is out of the way: the feed tab's tooltip first, then the seed's in-app message;
 * for a returning user (tooltips seen, message closed) the demo sign-in popup or the in-app review.
 */
@RunWith(RobolectricTestRunner::class)
class StartPopupsJobTest : AppJobTest() {
    @Before
    fun appLockSwitchedOff() {
        // A user who switched the app lock off in the settings (the lock's state is process-wide:
        // it starts unlocked, as a new process would).
        RuntimeEnvironment.getApplication().prefs("settings").edit().putBoolean("settings.bio_auth", false).commit()
        BiometricHelper.status.value = BiometricHelper.ImAppAuthStatus.None
    }

    private fun MainActivity.showcase(): Boolean {
        fun find(v: View): Boolean = v is MaterialShowcaseView ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(window.decorView)
    }

    @Test
    fun theFeedTooltipThenTheInAppMessage() {
        val activity = openSignedIn("nav://main")
        assertFalse(activity.showcase())
        waitUntil("the feed tab's tooltip") { passTime(1000); activity.showcase() }
        assertTrue(TooltipManager.isTooltipShown(Tooltip.Feed))
        assertNotEquals(R.id.in_app_message, activity.destination())
        waitUntil("the in-app message") { passTime(1000); activity.destination() == R.id.in_app_message }
    }

    /** [user] comes back: the tooltips were seen and the in-app message closed on earlier starts. */
    private fun returning(user: Method) {
        signIn(user)
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<InAppMessageApi>().setInAppMessageComplete(9000) }
        Tooltip.values().forEach(TooltipManager::setTooltipShown)
    }

    @Test
    fun theSignInPopupForADemoUserFromTheSecondLaunch() {
        assertEquals("this start counted as the first launch", 0, SharedHelper.launchCounter)
        SharedHelper.launchCounter = 1
        val demo = Method.Demo("demo@example.com", "DEMO_PASSWORD")
        returning(demo)
        val activity = openSignedIn("nav://main", `as` = demo)
        waitUntil("the sign-in popup") {
            passTime(1000); shadowOf(activity).peekNextStartedActivity()?.component?.className == SignUpDialog::class.java.name
        }
        assertTrue(GlobalContext.get().get<PrefsManager>().isLoginPopupShown)
    }

    @Test
    fun theInAppReviewOnceEnoughSessionsPassed() {
        returning(Method.Email("anna@example.com", "anna-pass"))
        // the sessions of the earlier starts, one short of the review
        GlobalContext.get().get<PrefsCache>().sessions = BuildConfig.IAR_X_SESSIONS - 1
        val activity = openSignedIn("nav://main")
        waitUntil("the in-app review") { passTime(1000); activity.destination() == R.id.in_app_review }
    }
}
