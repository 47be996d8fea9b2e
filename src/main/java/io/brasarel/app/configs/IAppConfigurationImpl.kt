/*
 * Builds the app's authentication options from the build's LOGIN_MODE and auth flags and exposes
 * them through AppConfiguration. authMode is computed once, when the object initialises. In the
 * enterprise case it calls the two private helpers, which read only build flags and keep no state.
 */
package io.brasarel.app.configs

import io.brasarel.app.BuildConfig.AUTH_BY_EMAIL
import io.brasarel.app.BuildConfig.AUTH_BY_URL
import io.brasarel.app.BuildConfig.AUTH_FREE_AT_START
import io.brasarel.app.BuildConfig.AUTH_FREE_ENABLED
import io.brasarel.app.BuildConfig.AppLoginMode
import io.brasarel.app.BuildConfig.LOGIN_MODE
import io.brasarel.core.config.AppConfiguration

internal object IAppConfigurationImpl : AppConfiguration {

    override val authMode: AppConfiguration.AuthOptions =
        when (LOGIN_MODE) {
            // Free ignores the flags and passes true and false. Regular and SSO both pass
            // AUTH_FREE_ENABLED, followed by true and false respectively.
            AppLoginMode.free ->
                AppConfiguration.AuthOptions.Free(
                    true,
                    false,
                )
            // Registration is on if either URL or email sign-up is enabled.
            AppLoginMode.enterprise ->
                AppConfiguration.AuthOptions.Enterprise(
                    AUTH_FREE_ENABLED,
                    AUTH_BY_URL ||
                            AUTH_BY_EMAIL,
                    enterpriseLaunchMode(),
                    enterpriseSignUpMode(),
                )
            AppLoginMode.regular -> {
                AppConfiguration.AuthOptions.Regular(
                    AUTH_FREE_ENABLED,
                    true,
                )
            }
            AppLoginMode.sso -> {
                AppConfiguration.AuthOptions.SSO(
                    AUTH_FREE_ENABLED,
                    false,
                )
            }
        }

    private fun enterpriseLaunchMode(): AppConfiguration.AuthOptions.Enterprise.LaunchMode =
        when {
            // With free access disabled the result is LoginOnly, whatever AUTH_FREE_AT_START says.
            // For example, enabled true and at-start false gives LoginAndFree.
            AUTH_FREE_ENABLED && AUTH_FREE_AT_START ->
                AppConfiguration.AuthOptions.Enterprise.LaunchMode.FreeAndLogin
            AUTH_FREE_ENABLED && !AUTH_FREE_AT_START ->
                AppConfiguration.AuthOptions.Enterprise.LaunchMode.LoginAndFree
            else ->
                AppConfiguration.AuthOptions.Enterprise.LaunchMode.LoginOnly
        }

    private fun enterpriseSignUpMode(): AppConfiguration.AuthOptions.Enterprise.SignUpMode =
        when {
            // Email is checked first, so with both flags true the mode is Email, matching
            // AuthMode.Enterprise.signUp.
            AUTH_BY_EMAIL -> AppConfiguration.AuthOptions.Enterprise.SignUpMode.Email
            AUTH_BY_URL -> AppConfiguration.AuthOptions.Enterprise.SignUpMode.Url
            else -> AppConfiguration.AuthOptions.Enterprise.SignUpMode.None
        }
}
