/*
 * Starts the sign-in entry step through the fragment's launch helper and picks its target from
 * AppConfiguration.authMode. Regular shows the sign-up dialog over the host activity, Enterprise
 * and SSO each log out before navigating to their auth screen, and Free leaves the block without
 * doing anything.
 */
package io.brasarel.app.v2.presentation.ui.main

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import io.brasarel.app.R
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.base.utils.launch
import io.brasarel.core.config.AppConfiguration
import io.brasarel.sdk.Brasarel

/**
 * Opens the sign-in flow that matches the configured auth mode, logging out first where needed.
 */
internal class AuthNavigationAction(private val fragment: MainFragment) : () -> Unit {

    override fun invoke() {

        fragment.launch {

            // Empty options, so navigation keeps the destination action's own defaults.
            val navOptions = navOptions { }

            when (AppConfiguration.authMode) {

                is AppConfiguration.AuthOptions.Regular -> {
                    SignUpDialog.launch(fragment.requireActivity())
                }

                is AppConfiguration.AuthOptions.Enterprise -> {
                    // The logout call comes before navigate, so the auth screen opens only after
                    // it returns.
                    Brasarel.logout(true)
                    fragment.findNavController().navigate(R.id.open_auth_email, null, navOptions)
                }

                is AppConfiguration.AuthOptions.SSO -> {
                    Brasarel.logout(true)
                    fragment.findNavController().navigate(R.id.open_auth_sso, null, navOptions)
                }

                is AppConfiguration.AuthOptions.Free -> return@launch
            }
        }
    }
}
