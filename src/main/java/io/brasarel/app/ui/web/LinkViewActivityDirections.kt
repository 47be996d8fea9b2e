/*
 * Offers navigation actions from the link viewer. Each one passes its arguments unchanged to
 * MainDirections, so routes and argument handling are decided there.
 */
package io.brasarel.app.ui.web

import androidx.navigation.NavDirections

import io.brasarel.app.MainDirections

class LinkViewActivityDirections private constructor() {
    companion object {
        fun openAuthEmail(deeplink: String? = null): NavDirections = MainDirections.openAuthEmail(deeplink)

        fun openAuthSocial(deeplink: String? = null): NavDirections = MainDirections.openAuthSocial(deeplink)

        fun openAuthSso(deeplink: String? = null): NavDirections = MainDirections.openAuthSso(deeplink)

        fun globalMain(): NavDirections = MainDirections.globalMain()

        /**
         * This can open another link viewer with a new link and title.
         */
        fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
    }
}
