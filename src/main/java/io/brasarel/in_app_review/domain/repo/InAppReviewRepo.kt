package io.brasarel.in_app_review.domain.repo

/**
 * Decides when the rate-the-app popup may be shown and stores the user's answer to it.
 */
interface InAppReviewRepo {
    suspend fun isInAppReviewAvailable(): Boolean

    suspend fun setDontShowInAppReview()

    suspend fun setInAppReviewShown()

    suspend fun setRemindMeAboutInAppReview()
}
