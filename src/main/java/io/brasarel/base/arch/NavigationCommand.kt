/*
 * Describes navigation as a closed set of commands: go back, navigate by directions or a deep-link
 * request with optional NavOptions, or open an external URL.
 */
package io.brasarel.base.arch

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

sealed class NavigationCommand {

    object Back : NavigationCommand()

    data class ToDirection(
        val direction: NavDirections,
        val navOptions: NavOptions?
    ) : NavigationCommand()

    data class ToDeepLink(
        val deeplink: NavDeepLinkRequest,
        val navOptions: NavOptions?
    ) : NavigationCommand()

    data class ToExternalUrl(
        val url: String
    ) : NavigationCommand()

}
