/*
 * Decides once, on first access, whether comments are enabled from the auth mode; under Enterprise
 * the result depends on the login status at that moment.
 */
package io.brasarel.app.views

import io.brasarel.core.config.AppConfiguration
import io.brasarel.sdk.Brasarel

object UIStateHolder {
    val isCommentsEnabled: Boolean = when (AppConfiguration.authMode) {
        is AppConfiguration.AuthOptions.Free -> false
        is AppConfiguration.AuthOptions.Enterprise -> Brasarel.isLoggedIn()
        is AppConfiguration.AuthOptions.Regular,
        is AppConfiguration.AuthOptions.SSO -> true
    }
}
