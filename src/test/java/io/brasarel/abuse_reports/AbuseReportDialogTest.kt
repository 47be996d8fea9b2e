/*
 * Restarts Koin with the app's modules, the abuse-report UI module and a module whose
 * SendPostAbuseReport records each call while every other sender throws. A report of the wrong
 * kind therefore fails the test. The test opens AbuseReportDialog for post 42 in a bare
 * AppCompatActivity, picks a reason, types a comment and submits. It then checks the recorded
 * call, the ReportsStorage flag and the success toast. A second launch for the same post must
 * close with the already-sent toast and no new call, and the flag holds only for that post.
 */
package io.brasarel.abuse_reports

import org.koin.android.ext.koin.androidContext
import io.brasarel.app.v2.di.Modules
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.usecase.SendChatAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendCommentAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendMessageAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendPostAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendUserAbuseReport
import io.brasarel.abuse_reports.ui.AbuseReportDialog
import io.brasarel.abuse_reports.ui.R
import io.brasarel.abuse_reports.ui.ReportsStorage
import io.brasarel.abuse_reports.ui.di.abuseReportUIModule
import io.brasarel.abuse_reports.ui.models.AbuseReportReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AbuseReportDialogTest {

    /**
     * Filled by the post sender defined in the test's Koin module; its size shows how many reports
     * went out.
     */
    private val sent = mutableListOf<Triple<Long, AbuseReason, String>>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Drains the main looper up to 200 times with 10 ms sleeps in between, about two seconds in
     * all, and returns as soon as check holds; running out of tries does not fail by itself, the
     * asserts after the call do.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aPostIsReportedOnceFromThisDevice() {
        stopKoin() // App started Koin: start it again with the app's modules, this test's definitions over them
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(Modules)
            modules(abuseReportUIModule, module {
                factory<SendPostAbuseReport> {
                    object : SendPostAbuseReport {
                        override suspend fun invoke(postId: Long, reason: AbuseReason, userComment: String) {
                            sent += Triple(postId, reason, userComment)
                        }
                    }
                }
                // These four senders throw with their report kind's name, so reaching any of them
                // fails the test.
                factory<SendChatAbuseReport> { object : SendChatAbuseReport { override suspend fun invoke(chatId: Long, reason: AbuseReason, userComment: String) = error("chat") } }
                factory<SendCommentAbuseReport> { object : SendCommentAbuseReport { override suspend fun invoke(commentId: Long, reason: AbuseReason, userComment: String) = error("comment") } }
                factory<SendMessageAbuseReport> { object : SendMessageAbuseReport { override suspend fun invoke(messageId: Long, reason: AbuseReason, userComment: String) = error("message") } }
                factory<SendUserAbuseReport> { object : SendUserAbuseReport { override suspend fun invoke(userId: Long, reason: AbuseReason, userComment: String) = error("user") } }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AbuseReportDialog.launchPostReport(activity.supportFragmentManager, 42)
        // Idles the looper so the launch's fragment transaction commits and single() finds the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as AbuseReportDialog
        val root = dialog.requireView()

        // Calls onSelected directly instead of going through the reason list, passing the scam
        // reason with its label resource.
        dialog.onSelected(AbuseReportReason(AbuseReason.ScamOrFraud, R.string.abuse_report_reason_scam_or_fraud))
        root.findViewById<EditText>(R.id.abuse_report_comment).setText("fake shop")
        root.findViewById<View>(R.id.abuse_report_submit).performClick()
        // Waits for both the recorded call and the dialog's removal, since the storage and toast
        // checks depend on both.
        idleUntil { sent.isNotEmpty() && activity.supportFragmentManager.fragments.isEmpty() }

        assertEquals(listOf(Triple(42L, AbuseReason.ScamOrFraud, "fake shop")), sent)
        assertTrue(ReportsStorage(RuntimeEnvironment.getApplication()).isPostReportSent(42))
        assertEquals(activity.getString(R.string.abuse_report_successfully_sent), ShadowToast.getTextOfLatestToast())

        // the same post again: the dialog says so and closes without sending
        AbuseReportDialog.launchPostReport(activity.supportFragmentManager, 42)
        // On the repeat launch the dialog only has to remove itself; sent must still hold exactly
        // one entry.
        idleUntil { activity.supportFragmentManager.fragments.isEmpty() }
        assertEquals(activity.getString(R.string.abuse_report_already_sent), ShadowToast.getTextOfLatestToast())
        assertEquals(1, sent.size)
        // another post is not affected
        assertEquals(false, ReportsStorage(RuntimeEnvironment.getApplication()).isPostReportSent(43))
    }
}

