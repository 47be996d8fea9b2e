/*
 * Reads the cached user once. If there is one, it returns that user's id and email with the demo
 * flag from settings. If no user is cached, it returns null and settings are never queried.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.CurrentUser
import io.brasarel.sdk.domain.usecases.GetCurrentUser
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache

class GetCurrentUserImpl(
    private val db: AppDatabase, private val cache: UserCache,
    private val settings: SettingsDB
) : GetCurrentUser {

    override suspend fun invoke(): CurrentUser? {


        val user = cache.getCurrentUser()
        if (null != user) {
            val isDemo = settings.isUserDemo()
            return CurrentUser(user.id, user.email, isDemo)
        }

        return null
    }
}
