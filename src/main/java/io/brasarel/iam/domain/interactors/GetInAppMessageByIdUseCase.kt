/*
 * Looks up a message by id through the repository without suspending, giving null when it has
 * none.
 */
package io.brasarel.iam.domain.interactors

import io.brasarel.iam.domain.model.InAppMessage
import io.brasarel.iam.domain.repo.InAppMessageRepo

class GetInAppMessageByIdUseCase(private val repo: InAppMessageRepo) {
    operator fun invoke(id: Long): InAppMessage? = repo.getInAppMessageById(id)
}
