/*
 * Exposes the global navigation actions of MainDirections for the users screen. Each function
 * delegates directly, and the auth actions take an optional deeplink that defaults to null. The
 * private constructor leaves only the companion functions usable.
 */
package io.brasarel.app.v2.presentation.ui.users

import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections

class UsersFragmentDirections private constructor() {
  companion object {
    public fun globalMain(): NavDirections = MainDirections.globalMain()

    public fun openAuthEmail(deeplink: String? = null): NavDirections =
        MainDirections.openAuthEmail(deeplink)

    public fun openAuthSocial(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSocial(deeplink)

    public fun openAuthSso(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSso(deeplink)

    public fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link,
        title)
  }
}
