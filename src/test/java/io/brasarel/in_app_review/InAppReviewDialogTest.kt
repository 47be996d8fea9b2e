/*
 * Shows InAppReviewDialog in an activity with Koin restarted: the app modules first, then the
 * review data module and a Configuration with review enabled and x_sessions set to 1. The answer
 * method taps one of the dialog's buttons, checks that the dialog closed, and returns what
 * IsNeedToShowInAppReview says next. The test answers twice in a row with the same Koin container
 * and the same preferences. "Remind me" is checked first and "don't ask" second.
 */
package io.brasarel.in_app_review

import io.brasarel.app.v2.di.Modules
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.brasarel.config.Configuration
import io.brasarel.in_app_review.data.InAppReviewDataModule
import io.brasarel.in_app_review.domain.usecase.IsNeedToShowInAppReview
import io.brasarel.in_app_review.ui.InAppReviewDialog
import io.brasarel.in_app_review.ui.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppReviewDialogTest {

    /**
     * Only inAppReview has a value; reading any other section throws, so the dialog path must not
     * touch them.
     */
    private val config = object : Configuration {
        override val inAppReview = object : Configuration.InAppReview {
            override val isEnabled = true
            override val x_sessions = 1
        }
        override val app get() = error("unused")
        override val auth get() = error("unused")
        override val profile get() = error("unused")
        override val abuseReports get() = error("unused")
        override val web get() = error("unused")
        override val chat get() = error("unused")
        override val userAgent get() = error("unused")
        override val api get() = error("unused")
        override val deepLinks get() = error("unused")
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Each call builds a new activity; only the stored answer carries over between calls.
     */
    private fun answer(buttonId: Int): Boolean {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        InAppReviewDialog().show(activity.supportFragmentManager, "iar")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("iar") as InAppReviewDialog
        dialog.requireView().findViewById<View>(buttonId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tapped button must dismiss the dialog, leaving no fragment under its tag.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("iar"))
        // Each call to the use case counts a session. With x_sessions at 1, a single call after
        // "remind me" is already due.
        return runBlocking { GlobalContext.get().get<IsNeedToShowInAppReview>()() }
    }

    @Test
    fun theAnswerInThePopupDecidesWhetherItComesBack() {
        stopKoin() // App started Koin: start it again with the app's modules, this test's definitions over them
        startKoin {
            modules(Modules)
            androidContext(RuntimeEnvironment.getApplication())
            modules(InAppReviewDataModule, module { single<Configuration> { config } })
        }
        // "remind me" asks again after x_sessions (here 1) more sessions
        assertEquals(true, answer(R.id.iar_remind_me))
        // "don't ask" ends it for good
        assertEquals(false, answer(R.id.iar_dont_ask))
    }
}
