/*
 * Each function in the companion delegates, with the same arguments, to the matching global action
 * in MainDirections. The private constructor leaves those companion functions as the only way to
 * use the class. The deeplink parameters default to null.
 */
package io.brasarel.app.ui.auth_2

import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections

class AuthEmailPasswordFragmentDirections private constructor() {
  companion object {
    fun globalMain(): NavDirections = MainDirections.globalMain()

    fun openAuthEmail(deeplink: String? = null): NavDirections = MainDirections.openAuthEmail(deeplink)

    fun openAuthSocial(deeplink: String? = null): NavDirections = MainDirections.openAuthSocial(deeplink)

    fun openAuthSso(deeplink: String? = null): NavDirections = MainDirections.openAuthSso(deeplink)

    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
  }
}
