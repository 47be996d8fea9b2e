/*
 * Forwards one suspending call asking the repository not to show the in-app review.
 */
package io.brasarel.in_app_review.domain.usecase

import io.brasarel.in_app_review.domain.repo.InAppReviewRepo

class SetDontTouchInAppReview(
    private val repo: InAppReviewRepo
) {
    suspend operator fun invoke() {
        repo.setDontShowInAppReview()
    }
}
