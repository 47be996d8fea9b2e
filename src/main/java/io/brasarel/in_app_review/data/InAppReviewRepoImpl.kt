package io.brasarel.in_app_review.data

import io.brasarel.config.Configuration
import io.brasarel.in_app_review.data.storage.PrefsCache
import io.brasarel.in_app_review.domain.repo.InAppReviewRepo
import org.koin.core.context.GlobalContext

/**
 * Each availability check counts one session. The popup is due once [Configuration.InAppReview.x_sessions]
 * sessions have passed, unless it is switched off, the user already went to the review, or asked
 * never to be asked. "Remind me" starts the count again.
 */
class InAppReviewRepoImpl(
    private val cache: PrefsCache,
    private val settings: Configuration.InAppReview = GlobalContext.get().get<Configuration>().inAppReview,
) : InAppReviewRepo {

    override suspend fun isInAppReviewAvailable(): Boolean {
        if (!settings.isEnabled || cache.isShown || cache.isDontShow) return false
        val sessions = cache.sessions + 1
        cache.sessions = sessions
        return sessions >= settings.x_sessions
    }

    override suspend fun setDontShowInAppReview() {
        cache.isDontShow = true
    }

    override suspend fun setInAppReviewShown() {
        cache.isShown = true
    }

    override suspend fun setRemindMeAboutInAppReview() {
        cache.sessions = 0
    }
}
