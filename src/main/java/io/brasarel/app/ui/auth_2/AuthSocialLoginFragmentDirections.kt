/*
 * Builds the navigation actions that leave the social login screen. Two private NavDirections
 * carry an action id and a deeplink bundle for the email login and email registration screens, and
 * the companion also forwards the global actions to MainDirections. Callers only ever receive the
 * NavDirections interface, so the private classes cannot be built directly.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.R
import io.brasarel.app.MainDirections

class AuthSocialLoginFragmentDirections private constructor() {
    private data class AuthSocialToLoginEmail(
        val deeplink: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.auth_social_to_login_email

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each read, keyed "deeplink" to match the argument
                // readers, and a null deeplink is still written as a key holding null.
                return Bundle().apply {
                    putString("deeplink", this@AuthSocialToLoginEmail.deeplink)
                }
            }
    }

    private data class AuthSocialToRegisterEmail(
        val deeplink: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.auth_social_to_register_email

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("deeplink", this@AuthSocialToRegisterEmail.deeplink)
                }
            }
    }

    companion object {
        /**
         * These delegate to MainDirections so the global actions can be reached through this
         * screen's directions type with the same argument defaults.
         */
        fun globalMain(): NavDirections = MainDirections.globalMain()

        fun openAuthEmail(deeplink: String? = null): NavDirections =
                MainDirections.openAuthEmail(deeplink)

        fun openAuthSocial(deeplink: String? = null): NavDirections =
                MainDirections.openAuthSocial(deeplink)

        fun openAuthSso(deeplink: String? = null): NavDirections =
                MainDirections.openAuthSso(deeplink)

        fun openLink(link: String, title: String): NavDirections =
                MainDirections.openLink(link, title)

        fun authSocialToLoginEmail(deeplink: String? = null): NavDirections =
                AuthSocialToLoginEmail(deeplink)

        fun authSocialToRegisterEmail(deeplink: String? = null): NavDirections =
                AuthSocialToRegisterEmail(deeplink)
    }
}
