/*
 * Forwards completion of a message id to the repository, without handling errors itself.
 */
package io.brasarel.iam.domain.interactors

import io.brasarel.iam.domain.repo.InAppMessageRepo

class SetInAppMessageCompleteUseCase(private val repo: InAppMessageRepo) {
    suspend operator fun invoke(id: Long) = repo.setInAppMessageCompleted(id)
}
