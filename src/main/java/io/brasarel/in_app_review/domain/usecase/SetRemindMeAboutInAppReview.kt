/*
 * Forwards one suspending call asking the repository to set a reminder about the in-app review.
 */
package io.brasarel.in_app_review.domain.usecase

import io.brasarel.in_app_review.domain.repo.InAppReviewRepo

class SetRemindMeAboutInAppReview(
    private val repo: InAppReviewRepo
) {
    suspend operator fun invoke() {
        repo.setRemindMeAboutInAppReview()
    }
}
