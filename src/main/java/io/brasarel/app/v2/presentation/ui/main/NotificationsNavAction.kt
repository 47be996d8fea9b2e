/*
 * Navigates to the notifications destination by id; findNavController throws if the fragment is
 * not hosted in a NavHost.
 */
package io.brasarel.app.v2.presentation.ui.main

import androidx.navigation.fragment.findNavController
import io.brasarel.app.R

internal class NotificationsNavAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.fragment_notifications)
    }
}
