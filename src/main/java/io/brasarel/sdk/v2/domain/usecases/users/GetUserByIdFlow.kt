/*
 * Flow counterpart of GetUserById: it delegates to UsersRepository.getUserFlow with the same id
 * and force arguments and emits domain DataResult values.
 */
package io.brasarel.sdk.v2.domain.usecases.users

import io.brasarel.sdk.v2.domain.DataResult
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import kotlinx.coroutines.flow.Flow

class GetUserByIdFlow(private val repository: UsersRepository) {

    /**
     * DataResult here is the domain type, not io.brasarel.sdk.v2.models.DataResult.
     */
    operator fun invoke(params: Long, force: Boolean): Flow<DataResult<UserEntity>> {
        // params is the user id, as in GetUserById.
        return repository.getUserFlow(params, force)
    }
}
