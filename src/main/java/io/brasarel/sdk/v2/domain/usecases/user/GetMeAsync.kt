/*
 * Suspending read of the current user from the local cache on Dispatchers.IO, converted to a
 * UserEntity.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.domain.entities.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMeAsync(
    private val db: UserCache
) {

    suspend operator fun invoke(): UserEntity? {
        return withContext(Dispatchers.IO) {
            // When no user is cached the result is null; the kotlin.run branch adds nothing beyond
            // that.
            return@withContext db.getCurrentUser()?.let {
                UserEntity(it)
            } ?: kotlin.run {
                null
            }
        }
    }

}
