/*
 * Offers the channel switcher tooltip only when the repository reports more than one channel.
 */
package io.brasarel.tooltip.data.interactors

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.tooltip.domain.interactors.IsChannelSwitcherTooltipAvailable

internal class IsChannelSwitcherTooltipAvailableImpl(
    private val repo: ContentRepository,
) : IsChannelSwitcherTooltipAvailable {

    override suspend operator fun invoke(): Boolean {
        // No channels or one channel gives false; two or more give true.
        return repo.getChannels().size > 1
    }
}
