/*
 * Drives the settings screen of a signed-in app through its RecyclerView rows. Rows are found by
 * text through row(), which scrolls the list position by position so that rows off screen get
 * bound. Results are checked in four ways: on the server through ContentRepository, through
 * intents Robolectric records, through stored preferences, or through the restart on the welcome
 * screen. The app-lock test sets the time away directly, and BiometricHelper's status is reset
 * after each test.
 */
package io.brasarel.app.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.BiometricHelper
import io.brasarel.app.core.ForegroundWatcher
import io.brasarel.core.config.AppConfiguration
import io.brasarel.core.config.AppConfiguration.AuthOptions
import io.kit.base.android.prefs
import org.robolectric.android.controller.ActivityController
import io.brasarel.app.main.count
import io.brasarel.app.main.idle
import io.brasarel.app.main.list
import io.brasarel.app.main.magicLinkToken
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.signedInStart
import io.brasarel.app.main.screen
import io.brasarel.app.main.texts
import io.brasarel.app.main.waitUntil
import io.brasarel.app.main.restartsSignedOutOnWelcome
import io.brasarel.app.ui.settings.channels.ChannelNotificationFragment
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Channel notifications and deactivation from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : AppJobTest() {
    /** The settings row that shows [text], scrolled into view. */
    private fun RecyclerView.row(text: String): View {
        // Each poll scans every position from the top: scroll, let the binding run, then search
        // the attached children, stopping at the first row that shows the text.
        var found: View? = null
        waitUntil("the row $text") {
            for (i in 0 until count()) {
                scrollToPosition(i)
                idle()
                found = (0 until childCount).map { getChildAt(it) }.firstOrNull { text in it.texts() }
                if (found != null) break
            }
            found != null
        }
        return found!!
    }

    /**
     * Refreshes the channels from the server and reads channel 10's flag; first throws if channel
     * 10 is not returned.
     */
    private fun serverSaysNotificationsOn(): Boolean = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<ContentRepository>().updateChannels().first { it.id == 10L }.notificationEnabled
    }

    @Test
    fun channelSwitchIsSavedOnTheServer() {
        val activity = openSignedIn("nav://settings")
        waitUntil("the settings screen") { activity.screen() is SettingsFragment }
        activity.list(R.id.settingsList)!!.row(activity.getString(R.string.settings_channel_notifications)).performClick()
        waitUntil("the channel list") { activity.screen() is ChannelNotificationFragment && (activity.list(R.id.settingsList)?.count() ?: 0) > 0 }

        // Each click toggles the switch, and the test waits for the server value to follow in both
        // directions.
        val switch = activity.list(R.id.settingsList)!!.row("Company News").findViewById<CompoundButton>(R.id.preference)
        switch.performClick()
        waitUntil("notifications off on the server") { !serverSaysNotificationsOn() }
        switch.performClick()
        waitUntil("notifications on again on the server") { serverSaysNotificationsOn() }
    }

    @Test
    fun rowsMailOpenTheLinkShareTheInviteOpenNotificationsAndShowTheBuild() {
        val activity = openSignedIn("nav://settings")
        waitUntil("the settings screen") { activity.screen() is SettingsFragment }
        val list = activity.list(R.id.settingsList)!!
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun tap(row: String): Intent {
            // Drains the recorded starts, so the one read after the tap is the one this row
            // started, or null if it started none.
            while (app.nextStartedActivity != null) Unit
            list.row(row).performClick()
            idle()
            return app.nextStartedActivity
        }

        val mail = tap("Contact us")
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(listOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("https://www.example.com/terms", tap("Terms of service").dataString) // in a browser tab
        // The invite row starts a chooser, and the share intent sits inside it as EXTRA_INTENT.
        val invite = tap(activity.getString(R.string.settings_invite_friends)).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\nhttps://invite.example/app-download"))
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", tap(activity.getString(R.string.settings_notifications)).action)
        // Called only for its wait: some row must show the app-store name followed by the build
        // line after a line break.
        list.row(activity.getString(R.string.appstore_name) + "\n5437(5437)") // the build info
    }

    @Test
    fun deactivateAccountEndsTheSessionAndShowsWelcome() {
        // Signs in with a magic-link token for a named user before settings opens.
        val token = magicLinkToken("dana@example.com", "Dana")
        val activity = openSignedIn("nav://settings", Method.MagicLink(token))
        waitUntil("the settings screen") { activity.screen() is SettingsFragment }
        activity.list(R.id.settingsList)!!.row(activity.getString(R.string.settings_deactivate_account)).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        restartsSignedOutOnWelcome()
    }

    /**
     * The app goes to the background for [ms] and comes back. The time away is set, not measured:
     * the activity count that measures it is process-wide and keeps earlier tests' activities.
     */
    private fun ActivityController<MainActivity>.returnAfter(ms: Long) {
        pause().stop().restart() // restart() starts it again too
        // Set after the restart and before resume, so the resume reads this time away.
        ForegroundWatcher.timeInBg = ms
        resume()
        idle()
    }

    @After
    fun unlock() {
        // Resets the shared lock status after each test so that a Biometric status does not carry
        // into the next.
        BiometricHelper.status.value = BiometricHelper.ImAppAuthStatus.None
    }

    // The app-lock switch (Enterprise and SSO builds): stored, and the lock is asked on a return
    // after more than three minutes away only while it is on.
    @Test
    fun appLockSwitchDecidesWhetherTheLockIsAskedOnReturn() {
        // Sets an SSO auth mode before sign-in, so the screen is built for that mode.
        AppConfiguration.setup(object : AppConfiguration { override val authMode = AuthOptions.SSO(hasFreeAccess = false, canRegister = false) })
        val start = signedInStart("nav://settings")
        val activity = start.get()
        unlock() // the device prompt is never answered here: the user unlocked
        waitUntil("the settings screen") { activity.screen() is SettingsFragment }
        // Looked up again on each call, since the list may rebind its rows.
        fun switch() = activity.list(R.id.settingsList)!!.row(activity.getString(R.string.settings_bio_auth)).findViewById<CompoundButton>(R.id.notificationSwitch)
        assertTrue(switch().isChecked)

        switch().performClick()
        // The default here is true, so this passes only if false was written.
        assertFalse(activity.prefs("settings").getBoolean("settings.bio_auth", true))
        // Four minutes is past the three-minute limit, yet with the switch off the status stays
        // None.
        start.returnAfter(4 * 60_000L)
        assertEquals(BiometricHelper.ImAppAuthStatus.None, BiometricHelper.status.value)

        switch().performClick()
        // The default here is false, so true must have been written.
        assertTrue(activity.prefs("settings").getBoolean("settings.bio_auth", false))
        start.returnAfter(4 * 60_000L)
        assertEquals(BiometricHelper.ImAppAuthStatus.Biometric, BiometricHelper.status.value)
    }
}
