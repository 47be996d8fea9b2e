/*
 * Synchronously reads the stored user token from SettingsDB through runBlockingLabeled and returns
 * null as given, with no fallback.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.base.utils.runBlockingLabeled
import io.brasarel.sdk.v2.data.db.cache.SettingsDB

class GetUserToken(
    private val settingsDB: SettingsDB
) {

    operator fun invoke(): String? {
        return runBlockingLabeled("GetUserToken") {
            settingsDB.getUserToken()
        }
    }

}
