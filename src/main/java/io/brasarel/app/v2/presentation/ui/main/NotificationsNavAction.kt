package io.brasarel.app.v2.presentation.ui.main

import androidx.navigation.fragment.findNavController
import io.brasarel.app.R as AppResources

internal class NotificationsNavAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        // Navigates to the notifications destination through this fragment's nav controller.
        fragment.findNavController().navigate(AppResources.id.fragment_notifications)
    }
}
