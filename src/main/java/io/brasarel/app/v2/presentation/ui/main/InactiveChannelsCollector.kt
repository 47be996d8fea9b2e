/*
 * Filters each incoming channel list down to inactive channels and emits them sorted by
 * MainViewModelChannelsSortedBy.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.FlowCollector

internal class InactiveChannelsCollector(
  val collector: FlowCollector<List<Channel>>
) : FlowCollector<List<Channel>> {
  override suspend fun emit(value: List<Channel>) {
    // filterNot keeps the channels whose active flag is false. A list in which every channel is
    // active emits an empty list.
    collector.emit(value.filterNot { it.active }.sortedWith(MainViewModelChannelsSortedBy()))
  }
}
