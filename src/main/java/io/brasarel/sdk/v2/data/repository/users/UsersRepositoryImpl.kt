/*
 * Combines a remote user API with a local user cache: lookups fetch the user remotely, write it
 * into the cache, and return cached data mapped to UserEntity. getUser hands back observable
 * cached data while the fetch runs separately, getUserFlow emits the cached copy before the fresh
 * one, and search results are cached as well and back the pager.
 */
package io.brasarel.sdk.v2.data.repository.users

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.brasarel.sdk.BG
import io.brasarel.sdk.paging.Pager
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.db.cache.UsersCache
import io.brasarel.sdk.v2.domain.DataResult
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class UsersRepositoryImpl(
    private val remote: UserApi,
    private val local: UsersCache
) : UsersRepository {

    /**
     * The launched fetch is not awaited, so the returned LiveData starts from whatever the cache
     * already holds for id.
     */
    override fun getUser(id: Long, force: Boolean): LiveData<UserEntity?> {
        BG.launch {
            val user = remote.getUserById(id)
            local.saveUsers(listOf(user))
        }
        return local.getUserLD(id).map {
            it?.let { UserEntity(it) }
        }
    }

    override suspend fun getUserById(id: Long): UserEntity? {
        val user = remote.getUserById(id)
        local.saveUsers(listOf(user))

        // The result is read back from the cache rather than taken from the fetched user; a
        // failure in the remote call is thrown to the caller here.
        val cachedUser = local.getUser(id) ?: return null
        return UserEntity(cachedUser)
    }

    override fun getUserFlow(id: Long, force: Boolean): Flow<DataResult<UserEntity>> = flow {
        val localUser = local.getUser(id)
        localUser?.let { emit(DataResult.Local(UserEntity(it))) }
        // A user missing from the cache gives no Local emission; a failed remote call gives no
        // Remote one, and the cached row stays unchanged.
        val remoteUser = runCatching {
            remote.getUserById(id)
        }.getOrNull()?.also {
            local.saveUsers(listOf(it))
        }
        remoteUser?.let { emit(DataResult.Remote(UserEntity(it))) }
    }

    override suspend fun searchUsers(query: String, offset: Int): List<UserEntity> {
        val res = remote.searchUsers(query, offset).map { UserEntity(it) }
        local.saveUsers(res)
        return res
    }

    override fun <T : Any> usersPager(
        query: String,
        mapper: suspend (UserEntity) -> T
    ): Pager<UserEntity, T, String> {
        // Each page load calls searchUsers, so every loaded page is also written to the cache.
        return Pager(
            query = query,
            mapper = mapper,
            // the third argument is not used by the search
            load = { token, offset, _ -> searchUsers(token, offset) }
        )
    }
}
