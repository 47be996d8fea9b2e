package io.brasarel.app.ui.settings

import android.content.Intent

/**
 * Sealed, so a when over these events can be exhaustive.
 */
sealed class SettingsEvent {
    /**
     * Shows progress
     */
    object ShowProgress : SettingsEvent()

    /**
     * Sign out from OIDC session
     */
    data class SignOutFromOIDC(
        val intent: Intent
    ) : SettingsEvent()
}
