/*
 * Fetches the current message, turning any thrown exception, including mapping or network
 * failures, into a failed Result.
 */
package io.brasarel.iam.domain.interactors

import io.brasarel.iam.domain.model.InAppMessage
import io.brasarel.iam.domain.repo.InAppMessageRepo

class GetInAppMessageUseCase(private val repo: InAppMessageRepo) {
    suspend operator fun invoke(): Result<InAppMessage> = runCatching {
        repo.getInAppMessage()
    }
}
