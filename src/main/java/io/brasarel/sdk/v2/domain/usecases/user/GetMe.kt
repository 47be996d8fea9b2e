/*
 * Returns the repository's current-user LiveData, passing force through unchanged; emitted values
 * can be null.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository

class GetMe(
    private val repository: UserRepository
) {

    operator fun invoke(force: Boolean): LiveData<UserEntity?> {
        return repository.getMeLiveData(force)
    }

}
