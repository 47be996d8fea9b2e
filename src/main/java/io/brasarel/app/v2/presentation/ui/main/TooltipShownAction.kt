/*
 * Marks the given tooltip as shown and flags the session as having shown a tooltip; after the Feed
 * tooltip it also asks the view model to check popups.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager

internal class TooltipShownAction(
    private val tooltip: Tooltip,
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        TooltipManager.setTooltipShown(tooltip)
        TooltipManager.setTooltipShownInThisSession(true)
        if (tooltip == Tooltip.Feed)
            fragment.viewModel.checkPopups()
    }
}
