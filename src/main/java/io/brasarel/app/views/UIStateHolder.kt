package io.brasarel.app.views

import io.brasarel.core.config.AppConfiguration
import io.brasarel.sdk.Brasarel

object UIStateHolder {
    /**
     * Evaluated once, on first access, so a later Enterprise login does not change it.
     */
    val isCommentsEnabled: Boolean = when (AppConfiguration.authMode) {
        AppConfiguration.AuthOptions.Free -> false
        is AppConfiguration.AuthOptions.Enterprise -> Brasarel.isLoggedIn()
        AppConfiguration.AuthOptions.Regular,
        AppConfiguration.AuthOptions.SSO -> true
    }
}
