package io.brasarel.app.main

import android.view.View
import android.view.ViewGroup
import io.brasarel.app.AppJobTest
import io.brasarel.app.BiometricHelper
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager
import io.kit.base.android.prefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

/**
 * Issue 7 job 6: the popups at the start of the main screen come one at a time, 5 s apart, once
 * the app lock is out of the way: the feed tab's tooltip first, then the seed's in-app message.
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
        assertTrue(TooltipManager.isTooltipIsShown(Tooltip.Feed))
        assertNotEquals(R.id.in_app_message, activity.destination())
        waitUntil("the in-app message") { passTime(1000); activity.destination() == R.id.in_app_message }
    }
}
