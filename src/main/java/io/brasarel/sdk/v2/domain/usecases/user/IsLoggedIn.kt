/*
 * Synchronously returns SettingsDB's logged-in flag, wrapped in runBlockingLabeled so callers
 * outside coroutines can use it.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.base.utils.runBlockingLabeled
import io.brasarel.sdk.v2.data.db.cache.SettingsDB

class IsLoggedIn(
    private val settingsDB: SettingsDB
) {

    operator fun invoke(): Boolean {
        return runBlockingLabeled("IsLoggedIn") {
            settingsDB.isUserLoggedIn()
        }
    }

}
