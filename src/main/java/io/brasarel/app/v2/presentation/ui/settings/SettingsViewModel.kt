/*
 * Exposes the settings entries and demo-user state, and forwards logout and account deactivation
 * to injected use cases. prefs is computed once, at construction, so it does not track later
 * changes.
 */
package io.brasarel.app.v2.presentation.ui.settings

import androidx.lifecycle.LiveData
import io.brasarel.app.common.AppViewModel
import io.brasarel.profile.domain.use_case.DeactivateUserAccount
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.usecases.Logout
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import org.koin.core.component.inject

class SettingsViewModel : AppViewModel() {

    private val getPreferences: GetPreferences by inject()
    private val isUserDemoLiveData: IsUserDemoLiveData by inject()
    private val _logout: Logout by inject()
    private val _deactivate: DeactivateUserAccount by inject()

    val prefs: List<Preference> = getPreferences()
    val isUserDemo: LiveData<Boolean> = isUserDemoLiveData()

    suspend fun deactivateAccount() {
        // Session expiry is triggered only when deactivation returns true; a false result leaves
        // the session as it is.
        if (_deactivate()) {
            Brasarel.onSessionExpired()
        }
    }

    fun logout() {
        _logout()
    }
}
