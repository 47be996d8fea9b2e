/*
 * Returns SettingsDB's registered-flag Flow as it is, with no runBlockingLabeled wrapper, so
 * invoke itself is not a suspending call.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import kotlinx.coroutines.flow.Flow

class IsUserRegisteredFlow(
    private val settingsDB: SettingsDB
) {

    operator fun invoke(): Flow<Boolean> {
        return settingsDB.isUserRegisteredFlow()
    }

}
