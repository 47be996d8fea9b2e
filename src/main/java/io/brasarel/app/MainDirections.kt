/*
 * Builds the navigation directions for the main graph's actions. Each companion factory wraps its
 * arguments in a private data class that supplies an action ID and an argument bundle, and the
 * Navigation component reads both when the result is passed to navigate. The constructor is
 * private, so these factories are the only way in.
 */
package io.brasarel.app

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainDirections private constructor() {

    private data class OpenLink(val link: String, val title: String) : NavDirections {
        /**
         * The bundle is rebuilt from the properties on every read, so it always matches the
         * current field values.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "link" to link,
                "title" to title,
            )
        override val actionId: Int = R.id.openLink
    }

    /**
     * A null deeplink is still put into the bundle under the "deeplink" key rather than left out.
     */
    private data class OpenAuthSso(val deeplink: String? = null) : NavDirections {
        override val arguments: Bundle
            get() = bundleOf(
                "deeplink" to deeplink,
            )
        override val actionId: Int = R.id.open_auth_sso
    }

    private data class OpenAuthEmail(val deeplink: String? = null) : NavDirections {
        override val arguments: Bundle
            get() = bundleOf(
                "deeplink" to deeplink,
            )

        override val actionId: Int = R.id.open_auth_email
    }

    private data class OpenAuthSocial(val deeplink: String? = null) : NavDirections {
        override val arguments: Bundle
            get() = bundleOf(
                "deeplink" to deeplink,
            )

        override val actionId: Int = R.id.open_auth_social
    }

    companion object {

        fun openAuthEmail(
            deeplink: String? = null,
        ): NavDirections {
            return OpenAuthEmail(deeplink = deeplink)
        }

        fun openAuthSocial(
            deeplink: String? = null,
        ): NavDirections {
            return OpenAuthSocial(deeplink = deeplink)
        }

        /**
         * This action has no arguments, so the library's ActionOnlyNavDirections is used instead
         * of a data class.
         */
        fun globalMain(): NavDirections {
            return ActionOnlyNavDirections(actionId = R.id.global_main)
        }

        fun openAuthSso(
            deeplink: String? = null,
        ): NavDirections {
            return OpenAuthSso(deeplink = deeplink)
        }

        fun openLink(
            link: String,
            title: String,
        ): NavDirections {
            return OpenLink(link = link, title = title)
        }
    }

}
