/*
 * Navigates to settings through the NavigateToSettings action, passing a bundle built from
 * SettingsFragmentArgs.
 */
package io.brasarel.app.v2.presentation.ui.main

import androidx.navigation.fragment.findNavController
import io.brasarel.app.R
import io.brasarel.app.ui.settings.SettingsFragmentArgs

internal class SettingsNavAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        val action = R.id.NavigateToSettings
        // The single false constructor argument is converted to a Bundle so the destination
        // receives it as its navigation argument.
        val args = SettingsFragmentArgs(false).toBundle()

        fragment.findNavController().navigate(action, args)
    }
}
