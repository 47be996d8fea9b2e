/*
 * Exposes the same five navigation directions as MainDirections by passing every call through
 * unchanged, so the action IDs and argument bundles always come from MainDirections.
 */
package io.brasarel.app

import androidx.navigation.NavDirections

class NavUrlDirections private constructor() {

    companion object {

        /**
         * A null default deeplink is passed along as it is, and the resulting bundle holds a null
         * entry under that key.
         */
        fun openAuthEmail(
            deeplink: String? = null,
        ): NavDirections {
            return MainDirections.openAuthEmail(deeplink = deeplink)
        }

        fun openAuthSocial(
            deeplink: String? = null,
        ): NavDirections {
            return MainDirections.openAuthSocial(deeplink = deeplink)
        }

        fun globalMain(): NavDirections {
            return MainDirections.globalMain()
        }

        fun openAuthSso(
            deeplink: String? = null,
        ): NavDirections {
            return MainDirections.openAuthSso(deeplink = deeplink)
        }

        fun openLink(
            link: String,
            title: String,
        ): NavDirections {
            return MainDirections.openLink(link = link, title = title)
        }
    }

}
