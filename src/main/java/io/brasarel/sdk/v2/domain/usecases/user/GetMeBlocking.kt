/*
 * Non-suspending counterpart of GetMeAsync that reads the cached current user inside
 * runBlockingLabeled and wraps it in a UserEntity.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.base.utils.runBlockingLabeled
import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.domain.entities.UserEntity

class GetMeBlocking(
    private val db: UserCache
) {

    operator fun invoke(): UserEntity? {
        return runBlockingLabeled("GetMeBlocking") {
            // When no user is cached, the result is null.
            return@runBlockingLabeled db.getCurrentUser()?.let {
                UserEntity(it)
            } ?: kotlin.run {
                null
            }
        }
    }

}
