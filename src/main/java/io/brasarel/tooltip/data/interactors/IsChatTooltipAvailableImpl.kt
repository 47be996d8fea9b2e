/*
 * Offers the chat tooltip only to a logged-in, registered user, and only when chat is enabled.
 */
package io.brasarel.tooltip.data.interactors

import io.brasarel.sdk.Brasarel
import io.brasarel.tooltip.domain.interactors.IsChatTooltipAvailable

internal class IsChatTooltipAvailableImpl : IsChatTooltipAvailable {

    private val brasarel = Brasarel

    override suspend operator fun invoke(): Boolean {
        // Each check returns false before the next one runs.
        if (!brasarel.isLoggedIn()) return false
        if (!brasarel.isUserRegistered()) return false

        return brasarel.isChatEnabled()
    }
}
