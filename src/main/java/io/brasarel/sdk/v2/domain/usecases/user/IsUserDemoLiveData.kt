/*
 * Returns SettingsDB's observable demo-user flag; runBlockingLabeled wraps only the call that
 * obtains the LiveData, not the values observers later receive.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import androidx.lifecycle.LiveData
import io.brasarel.base.utils.runBlockingLabeled
import io.brasarel.sdk.v2.data.db.cache.SettingsDB

class IsUserDemoLiveData(
    private val settingsDB: SettingsDB
) {

    operator fun invoke(): LiveData<Boolean> {
        return runBlockingLabeled("IsUserDemoLiveData") {
            settingsDB.isUserDemoLiveData()
        }
    }

}
