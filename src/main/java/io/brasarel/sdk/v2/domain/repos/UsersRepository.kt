/*
 * Declares lookups of other users by id, as LiveData, as a Flow of DataResult or as a nullable
 * suspend call. It also covers query search with an Int offset and a Pager factory whose mapper
 * turns each UserEntity into T.
 */
package io.brasarel.sdk.v2.domain.repos

import androidx.lifecycle.LiveData
import io.brasarel.sdk.paging.Pager
import io.brasarel.sdk.v2.domain.DataResult
import io.brasarel.sdk.v2.domain.entities.UserEntity
import kotlinx.coroutines.flow.Flow

interface UsersRepository {

    fun getUser(id: Long, force: Boolean): LiveData<UserEntity?>

    fun getUserFlow(id: Long, force: Boolean): Flow<DataResult<UserEntity>>

    suspend fun getUserById(id: Long): UserEntity?

    suspend fun searchUsers(query: String, offset: Int): List<UserEntity>

    fun <T : Any> usersPager(query: String, mapper: (suspend (UserEntity) -> T)): Pager<UserEntity, T, String>
}
