/*
 * Streams the current user by combining the cached user flow with the settings flow, so a change
 * to either re-emits. It emits null while no user is cached, or else a CurrentUser whose demo flag
 * is read from the user-type setting.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.CurrentUser
import io.brasarel.sdk.domain.usecases.GetCurrentUserFlow
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.data.db.settings.SettingsTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetCurrentUserFlowImpl(
    private val db: AppDatabase,
    private val cache: UserCache,
    private val settings: SettingsDB
) : GetCurrentUserFlow {

    override suspend fun invoke(): Flow<CurrentUser?> {

        val userFlow = cache.getCurrentUserFlow()
        val settingsFlow = settings.getSettingsFlow()


        return combine(userFlow, settingsFlow.map { settingsTables ->
            settingsTables.map {
                // If two rows share a property, toMap keeps the last one, so each property maps to
                // one value.
                it.property to it.value
            }.toMap()
        }) { user, settingValues ->
            if (user == null) null else CurrentUser(
                user.id, user.email,
                settingValues[SettingsTable.Property.UserType.column] == SettingsTable.UserType.Demo.value
            )
        }
    }

}
