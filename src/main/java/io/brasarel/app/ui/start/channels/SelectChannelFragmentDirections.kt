/*
 * Navigation actions available from the channel picker. Every action except openMain delegates to
 * MainDirections. openMain builds an argument-free action for R.id.openMain. Deeplink parameters
 * default to null.
 */
package io.brasarel.app.ui.start.channels

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class SelectChannelFragmentDirections private constructor() {
  companion object {
    fun globalMain() = MainDirections.globalMain()

    fun openAuthEmail(deeplink: String? = null) = MainDirections.openAuthEmail(deeplink)

    fun openAuthSocial(deeplink: String? = null) = MainDirections.openAuthSocial(deeplink)

    fun openAuthSso(deeplink: String? = null) = MainDirections.openAuthSso(deeplink)

    fun openLink(link: String, title: String) = MainDirections.openLink(link, title)

    fun openMain(): NavDirections = ActionOnlyNavDirections(R.id.openMain)
  }
}
