/*
 * Lists the navigation actions available from the email sign-in screen. One is local, to
 * registration, and the rest forward unchanged to MainDirections. The private constructor and the
 * private action class mean callers get NavDirections only through the companion factories.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.R
import io.brasarel.app.MainDirections

class AuthEmailFragmentDirections private constructor() {
  private data class AuthEmailToRegisterEmail(
    val deeplink: String? = null
  ) : NavDirections {
    /**
     * Arguments are rebuilt on every read of the property, with the deeplink under the key
     * "deeplink" and null when absent.
     */
    override val actionId: Int = R.id.auth_email_to_register_email

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
      val result = Bundle()
      result.putString("deeplink", this.deeplink)
      return result
    }
  }

  companion object {
    fun authEmailToRegisterEmail(deeplink: String? = null): NavDirections =
        AuthEmailToRegisterEmail(deeplink)

    /**
     * These delegate to the global actions, so the same destinations are reachable through this
     * screen's directions object.
     */
    fun openAuthEmail(deeplink: String? = null): NavDirections =
        MainDirections.openAuthEmail(deeplink)

    fun openAuthSocial(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSocial(deeplink)

    fun openAuthSso(deeplink: String? = null): NavDirections = MainDirections.openAuthSso(deeplink)

    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)

    fun globalMain(): NavDirections = MainDirections.globalMain()
  }
}
