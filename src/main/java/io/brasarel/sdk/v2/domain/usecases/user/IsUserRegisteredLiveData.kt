/*
 * Exposes the user-registered flag kept in SettingsDB as LiveData, wrapping the lookup in
 * runBlockingLabeled so that invoke itself does not suspend.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import androidx.lifecycle.LiveData
import io.brasarel.base.utils.runBlockingLabeled
import io.brasarel.sdk.v2.data.db.cache.SettingsDB

internal class IsUserRegisteredLiveData(private val settingsDB: SettingsDB) {

    operator fun invoke(): LiveData<Boolean> {
        return runBlockingLabeled("IsUserRegisteredLiveData") {
            settingsDB.isUserRegisteredLiveData()
        }
    }
}
