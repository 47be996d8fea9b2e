/*
 * Backs the settings screen: it keeps the preference list current, exposes whether the user is a
 * demo user, and runs account deactivation and logout. The init loop reads the preferences again
 * every 500 ms into _prefs for as long as viewModelScope is active. deactivateAccount calls logout
 * only when deactivation succeeds. logout chooses a path by the stored auth provider: for OIDC it
 * posts a sign-out intent event for the UI, and otherwise it calls processLogout, which shows
 * progress and then ends the session through Brasarel.
 */
package io.brasarel.app.ui.settings

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.brasarel.app.v2.presentation.ui.settings.GetPreferences
import io.brasarel.app.v2.presentation.ui.settings.Preference
import io.brasarel.auth.oidc.GetOIDCConfigurationUseCase
import io.brasarel.auth.oidc.OIDCClient
import io.brasarel.base.arch.BaseAndroidViewModel
import io.brasarel.base.arch.asLiveData
import io.brasarel.profile.domain.use_case.DeactivateUserAccount
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.AuthProviderTable
import io.brasarel.sdk.domain.usecases.auth.GetAuthProvider
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsViewModel(
    application: Application
) : BaseAndroidViewModel<SettingsEvent>(application), KoinComponent {

    // USE CASES
    private val getPreferences by inject<GetPreferences>()
    private val isUserDemoLiveData by inject<IsUserDemoLiveData>()
    private val getSignInProvider by inject<GetAuthProvider>()
    private val getOIDCConfiguration by inject<GetOIDCConfigurationUseCase>()
    private val _deactivate by inject<DeactivateUserAccount>()

    private val _prefs = MutableLiveData<List<Preference>>(emptyList())
    val prefs: LiveData<List<Preference>> = _prefs.asLiveData()

    val isUserDemo: LiveData<Boolean> = isUserDemoLiveData()

    init {
        viewModelScope.launch {
            // This polls instead of observing, so the list is fetched twice a second; a preference
            // changed elsewhere appears within about 500 ms. The loop stops when viewModelScope is
            // cancelled together with the ViewModel.
            while (viewModelScope.isActive) {
                _prefs.value = getPreferences()
                delay(500)
            }
        }
    }

    suspend fun deactivateAccount() {
        val success = _deactivate.invoke()
        // When deactivation returns false, the session is left as it is and no event is posted.
        if (success) {
            logout()
        }
    }

    fun logout(): Job = viewModelScope.launch {
        when (val signInProvider = getSignInProvider.invoke()) {
            is AuthProviderTable.Provider.OIDC -> {
                // initiate log-out with IDP
                val config = getOIDCConfiguration.invoke().getOrNull() ?: run {
                    // If the OIDC configuration can't be loaded, the identity provider sign-out is
                    // skipped and only the local session is ended.
                    processLogout()
                    return@launch
                }
                OIDCClient(context, config).run {
                    // This path only posts the event with the sign-out intent; processLogout is
                    // not called here.
                    postEvent(
                        SettingsEvent.SignOutFromOIDC(
                            makeSignOutIntent(
                                signInProvider.idToken,
                                "com.example.newsapp://logout-callback"
                            )
                        )
                    )
                }
            }
            /**
             * For other types of sign-in provider
             * log-out is straightforward
             */
            is AuthProviderTable.Provider.Other -> processLogout()
        }
    }

    fun processLogout(): Job = viewModelScope.launch {
        postEvent(SettingsEvent.ShowProgress)
        Brasarel.onSessionExpired()
    }
}
