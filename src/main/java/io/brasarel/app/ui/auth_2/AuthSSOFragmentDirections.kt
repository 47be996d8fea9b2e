/*
 * Builds the navigation actions available from the SSO screen. The one local action goes to email
 * login and carries the deeplink. The other factories hand off to MainDirections for the app-wide
 * destinations.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
class AuthSSOFragmentDirections private constructor() {
  private data class AuthSsoToLoginEmail(
    val deeplink: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.auth_sso_to_login_email

    /**
     * The bundle is rebuilt on each read under the same "deeplink" key that AuthSSOFragmentArgs
     * reads.
     */
    override val arguments: Bundle
      get() {
        val __outResult = Bundle()
        // The label picks the data class's property rather than the getter's scope.
        __outResult.putString("deeplink", this@AuthSsoToLoginEmail.deeplink)
        return __outResult
      }
  }

  companion object {
    fun authSsoToLoginEmail(deeplink: String? = null): NavDirections =
        AuthSsoToLoginEmail(deeplink)

    fun globalMain(): NavDirections = MainDirections.globalMain()

    fun openAuthEmail(deeplink: String? = null): NavDirections =
        MainDirections.openAuthEmail(deeplink)

    fun openAuthSocial(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSocial(deeplink)

    fun openAuthSso(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSso(deeplink)

    fun openLink(link: String, title: String): NavDirections =
        MainDirections.openLink(link, title)
  }
}
