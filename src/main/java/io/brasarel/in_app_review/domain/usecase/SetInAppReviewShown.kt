/*
 * Forwards one suspending call asking the repository to record that the in-app review was shown.
 */
package io.brasarel.in_app_review.domain.usecase

import io.brasarel.in_app_review.domain.repo.InAppReviewRepo

class SetInAppReviewShown(
    private val repo: InAppReviewRepo
) {
    suspend operator fun invoke() {
        repo.setInAppReviewShown()
    }
}
