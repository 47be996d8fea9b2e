package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository
import kotlinx.coroutines.flow.Flow

class GetMeFlow(
    private val repository: UserRepository
) {

    /**
     * remote (force) is passed unchanged to getMeFlow; this class adds no caching of its own.
     */
    operator fun invoke(remote: Boolean): Flow<UserEntity?> {
        return repository.getMeFlow(remote)
    }

}
