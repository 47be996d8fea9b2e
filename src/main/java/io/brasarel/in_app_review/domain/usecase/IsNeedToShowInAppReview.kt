/*
 * Returns the repository's answer to whether an in-app review is available.
 */
package io.brasarel.in_app_review.domain.usecase

import io.brasarel.in_app_review.domain.repo.InAppReviewRepo

class IsNeedToShowInAppReview (
    private val repo: InAppReviewRepo
) {
    suspend operator fun invoke() = repo.isInAppReviewAvailable()
}
