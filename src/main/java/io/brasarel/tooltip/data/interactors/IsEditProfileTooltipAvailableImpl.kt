/*
 * Offers the edit profile tooltip to a logged-in, registered user who has no avatar.
 */
package io.brasarel.tooltip.data.interactors

import io.brasarel.sdk.Brasarel
import io.brasarel.tooltip.domain.interactors.IsEditProfileTooltipAvailable

internal class IsEditProfileTooltipAvailableImpl : IsEditProfileTooltipAvailable {

    private val brasarel = Brasarel

    override suspend operator fun invoke(): Boolean {
        if (!brasarel.isLoggedIn()) return false
        if (!brasarel.isUserRegistered()) return false

        // If getMeAsync returns null, the safe call also gives null, so the result is true.
        return brasarel.getMeAsync()?.avatar == null
    }
}
