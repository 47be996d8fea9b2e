/*
 * Supplies the navigation actions available from the two-factor recovery screen. Each action
 * forwards its arguments unchanged to the matching MainDirections action, and the private
 * constructor means the class is used only through its companion object.
 */
package io.brasarel.app.ui.auth_2

import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections

class AuthTFARecoveryFragmentDirections private constructor() {
    companion object {
        fun globalMain(): NavDirections = MainDirections.globalMain()

        /**
         * The deeplink defaults to null, so callers may leave it out. The same holds for the
         * email, social and SSO actions.
         */
        fun openAuthEmail(
            deeplink: String? = null
        ): NavDirections = MainDirections.openAuthEmail(deeplink)

        fun openAuthSocial(
            deeplink: String? = null
        ): NavDirections = MainDirections.openAuthSocial(deeplink)

        fun openAuthSso(
            deeplink: String? = null
        ): NavDirections = MainDirections.openAuthSso(deeplink)

        fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
    }
}
