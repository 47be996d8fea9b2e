/*
 * Wraps a downstream collector so that each channel list it receives is passed on sorted by
 * MainViewModelDrawerChannelsSortedBy.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.FlowCollector

internal class DrawerChannelsCollector(
  val collector: FlowCollector<List<Channel>>
) : FlowCollector<List<Channel>> {
  override suspend fun emit(value: List<Channel>) {
    // sortedWith builds a new list, so the list that arrives from upstream keeps its order.
    collector.emit(value.sortedWith(MainViewModelDrawerChannelsSortedBy()))
  }
}
