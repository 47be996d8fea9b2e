/*
 * Turns each (channel, Boolean) pair into that channel's enabled tabs, sorted by
 * MainViewModelTabsSortedBy, and emits the list downstream.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.app.v2.presentation.ui.main.tabs.enabled
import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.FlowCollector

internal class EnabledTabsCollector(
  val collector: FlowCollector<List<Channel.Tab>>
) : FlowCollector<Pair<Channel, Boolean>> {
  override suspend fun emit(value: Pair<Channel, Boolean>) {
    // The pair's Boolean is ignored. A channel with no enabled tabs still emits an empty list.
    collector.emit(value.first.tabs.filter { it.enabled }.sortedWith(MainViewModelTabsSortedBy()))
  }
}
