/*
 * Syncs the bottom tab menu with a channel's tab list. A menu item is shown, with that tab's title
 * and icon, when its id matches a channel tab, and it is hidden otherwise. An empty list therefore
 * hides every item.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.app.v2.presentation.ui.main.tabs.itemId
import io.brasarel.app.v2.presentation.ui.main.tabs.utils.loadIcon
import io.brasarel.app.v2.presentation.ui.main.tabs.utils.title
import io.brasarel.sdk.domain.entity.Channel

internal class SetupTabsAction(
    private val fragment: MainFragment
) : suspend (List<Channel.Tab>) -> Unit {
    override suspend fun invoke(channelTabs: List<Channel.Tab>) {
        val navigation = fragment.binding.mainTabsNavigation
        val items = navigation.items

        items.forEach { item ->
            val loadedTab = channelTabs.find { tab -> tab.itemId == item.itemId }

            if (loadedTab == null) {
                item.isVisible = false
                return@forEach
            }
            item.isVisible = true
            item.setTitle(loadedTab.title(fragment.requireContext()))
            item.loadIcon(fragment.requireContext(), loadedTab.icon)
        }
        // When the selected tab got hidden, switch to the first visible one
        if (!fragment.binding.mainTabsNavigation.menu.findItem(fragment.binding.mainTabsNavigation.selectedItemId).isVisible) {
            // If every item is hidden, firstOrNull yields null and the current selection is left
            // unchanged.
            items.firstOrNull { item -> item.isVisible }?.itemId?.let {
                fragment.binding.mainTabsNavigation.selectedItemId = it
            }
        }
    }
}
