/*
 * Builds the navigation actions offered from the welcome screen. The global actions forward to
 * MainDirections and carry whatever action ID and arguments that class gives them. The three
 * welcomeTo actions are local: each pairs a fixed R.id action with a Bundle that holds the
 * deeplink under "deeplink", the key WelcomeFragmentArgs and the sign-in screens read. The private
 * constructor leaves the companion as the only way in.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class WelcomeFragmentDirections private constructor() {
    companion object {
        fun globalMain(): NavDirections = MainDirections.globalMain()
        fun openAuthEmail(
            deeplink: String? = null,
        ): NavDirections = MainDirections.openAuthEmail(deeplink)
        fun openAuthSocial(
            deeplink: String? = null,
        ): NavDirections = MainDirections.openAuthSocial(deeplink)
        fun openAuthSso(
            deeplink: String? = null,
        ): NavDirections = MainDirections.openAuthSso(deeplink)
        fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)

        /**
         * Returns the private action typed as NavDirections, so callers can hand it to navigate
         * but cannot build or inspect the class themselves.
         */
        fun welcomeToSignInEmail(
            deeplink: String? = null,
        ): NavDirections = WelcomeToSignInEmail(deeplink)

        fun welcomeToSignInSocial(
            deeplink: String? = null,
        ): NavDirections = WelcomeToSignInSocial(deeplink)

        fun welcomeToSignInSso(
            deeplink: String? = null,
        ): NavDirections = WelcomeToSignInSso(deeplink)

    }

    /**
     * A fresh Bundle is built on every read of arguments, and the deeplink is always put, even
     * when null, so a receiver's containsKey check finds the key and reads null.
     */
    private data class WelcomeToSignInEmail(val deeplink: String? = null) : NavDirections {
        override val actionId = R.id.welcome_to_sign_in_email

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deeplink", this.deeplink)
                return result
            }
    }

    private data class WelcomeToSignInSocial(val deeplink: String? = null) : NavDirections {
        override val actionId = R.id.welcome_to_sign_in_social

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deeplink", this.deeplink)
                return result
            }
    }

    private data class WelcomeToSignInSso(val deeplink: String? = null) : NavDirections {
        override val actionId = R.id.welcome_to_sign_in_sso

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deeplink", this.deeplink)
                return result
            }
    }
}
