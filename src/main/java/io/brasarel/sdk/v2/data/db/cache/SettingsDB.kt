/*
 * Suspending access to the stored user token and the account type, demo or registered. The type
 * and logged-in checks are also exposed as Flow or LiveData for observers, and getSettingsFlow
 * emits the raw SettingsTable rows.
 */
package io.brasarel.sdk.v2.data.db.cache

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.data.db.settings.SettingsTable
import kotlinx.coroutines.flow.Flow

interface SettingsDB {

    suspend fun saveToken(token: String)

    suspend fun getUserToken(): String?

    suspend fun setUserTypeDemo()

    suspend fun setUserTypeRegistered()

    suspend fun isUserDemo(): Boolean

    suspend fun isUserRegistered(): Boolean

    fun isUserRegisteredFlow(): Flow<Boolean>

    suspend fun isUserLoggedIn(): Boolean

    suspend fun isUserDemoLiveData(): LiveData<Boolean>

    suspend fun isUserRegisteredLiveData(): LiveData<Boolean>

    suspend fun getSettingsFlow(): Flow<List<SettingsTable>>
}
