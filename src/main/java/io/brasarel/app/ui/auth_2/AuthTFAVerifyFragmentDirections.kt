/*
 * Lists the navigation actions available from the verify screen. Each one only delegates to
 * MainDirections with the same arguments, and no instance can be created, so callers use the
 * companion functions.
 */
package io.brasarel.app.ui.auth_2

import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections

class AuthTFAVerifyFragmentDirections private constructor() {
  companion object {
    fun globalMain(): NavDirections = MainDirections.globalMain()

    /**
     * Called without a deeplink, this passes null to the shared action.
     */
    fun openAuthEmail(deeplink: String? = null): NavDirections = MainDirections.openAuthEmail(deeplink)

    fun openAuthSocial(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSocial(deeplink)

    fun openAuthSso(deeplink: String? = null): NavDirections = MainDirections.openAuthSso(deeplink)

    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
  }
}
