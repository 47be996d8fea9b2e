/*
 * Tests the in-app review rules through the use cases, over InAppReviewRepoImpl with real
 * application preferences and x_sessions set to 3. Each call to IsNeedToShowInAppReview counts a
 * session, and the third call returns true. "Remind me" starts the count again, while "shown" and
 * "don't ask" stop it. A switched-off feature never shows. Several cases build more than one repo
 * over the same preferences to check that the state outlives a repo.
 */
package io.brasarel.in_app_review

import io.brasarel.config.Configuration
import io.brasarel.in_app_review.data.InAppReviewRepoImpl
import io.brasarel.in_app_review.data.storage.PrefsCache
import io.brasarel.in_app_review.domain.usecase.IsNeedToShowInAppReview
import io.brasarel.in_app_review.domain.usecase.SetDontTouchInAppReview
import io.brasarel.in_app_review.domain.usecase.SetInAppReviewShown
import io.brasarel.in_app_review.domain.usecase.SetRemindMeAboutInAppReview
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InAppReviewRulesTest {

    /**
     * Each call makes a new repo over the same preferences, as a new app start would.
     */
    private fun repo(enabled: Boolean = true) = InAppReviewRepoImpl(
        PrefsCache(RuntimeEnvironment.getApplication()),
        object : Configuration.InAppReview {
            override val isEnabled = enabled
            override val x_sessions = 3
        },
    )

    @Test
    fun dueAfterXSessionsAndRemindMeStartsTheCountAgain() = runBlocking {
        val repo = repo()
        val isNeeded = IsNeedToShowInAppReview(repo)
        // Calls one to three answer false, false, true.
        assertEquals(listOf(false, false, true), List(3) { isNeeded() })

        SetRemindMeAboutInAppReview(repo)()
        // After "remind me" the count restarts: again three calls until it is due.
        assertEquals(listOf(false, false, true), List(3) { isNeeded() })
        // the state is kept in preferences, so a new repo (next app start) sees it
        assertEquals(true, IsNeedToShowInAppReview(repo())())
    }

    @Test
    fun shownOrDontAskStopsItForGood() = runBlocking {
        val repo = repo()
        SetInAppReviewShown(repo)()
        assertEquals(listOf(false, false, false, false), List(4) { IsNeedToShowInAppReview(repo)() })

        val other = repo()
        // "don't ask" is stored apart from "shown"
        RuntimeEnvironment.getApplication().getSharedPreferences("in_app_review", 0).edit().clear().commit()
        SetDontTouchInAppReview(other)()
        assertEquals(listOf(false, false, false, false), List(4) { IsNeedToShowInAppReview(other)() })
    }

    @Test
    fun switchedOffNeverShows() = runBlocking {
        // Disabled stays false on every call, including the third, where an enabled repo would
        // answer true.
        val isNeeded = IsNeedToShowInAppReview(repo(enabled = false))
        assertEquals(listOf(false, false, false, false), List(4) { isNeeded() })
    }
}
