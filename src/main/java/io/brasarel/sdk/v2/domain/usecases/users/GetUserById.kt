/*
 * Returns LiveData for one user by id from UsersRepository, passing force along unchanged.
 */
package io.brasarel.sdk.v2.domain.usecases.users

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UsersRepository

class GetUserById(private val repository: UsersRepository) {

    operator fun invoke(params: Long, force: Boolean): LiveData<UserEntity?> {
        // params is the user id.
        return repository.getUser(params, force)
    }
}
