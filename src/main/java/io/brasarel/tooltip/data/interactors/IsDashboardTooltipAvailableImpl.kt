/*
 * Offers the dashboard tooltip to a logged-in, registered user whose active channel passes
 * canOpenDashboardEdit.
 */
package io.brasarel.tooltip.data.interactors

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.canOpenDashboardEdit
import io.brasarel.tooltip.domain.interactors.IsDashboardTooltipAvailable

internal class IsDashboardTooltipAvailableImpl(
    private val channelsRepo: ContentRepository,
) : IsDashboardTooltipAvailable {

    override suspend operator fun invoke(): Boolean {
        if (!Brasarel.isLoggedIn()) return false
        if (!Brasarel.isUserRegistered()) return false

        // With no active channel, the result is false instead of an error.
        val activeChannel = channelsRepo.getActiveChannel() ?: return false

        return activeChannel.canOpenDashboardEdit()
    }

}
