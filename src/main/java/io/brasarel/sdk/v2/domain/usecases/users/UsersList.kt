package io.brasarel.sdk.v2.domain.usecases.users

import io.brasarel.sdk.paging.Pager
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UsersRepository

/** The organisation's users as a pager searched by query, each mapped by the caller's mapper. */
class UsersList(private val repo: UsersRepository) {
    operator fun <T : Any> invoke(query: String, mapper: suspend (UserEntity) -> T): Pager<UserEntity, T, String> =
        repo.usersPager(query, mapper)
}
