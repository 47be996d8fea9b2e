/*
 * Loads the TFA configuration for an email by passing it straight to the repository's
 * loadAuthSetup.
 */
package io.brasarel.sdk.v2.domain.usecases.auth

import io.brasarel.sdk.v2.domain.entities.TFAConfigEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository

class LoadTFAConfig(
    private val repo: UserRepository
) {
    suspend operator fun invoke(email: String): TFAConfigEntity {
        return repo.loadAuthSetup(email)
    }
}
