/*
 * Adapts an upstream channel-list flow so that every list it emits reaches the collector sorted
 * for the drawer by DrawerChannelsCollector.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DrawerChannelsFlow(
  val upstream: Flow<List<Channel>>
) : Flow<List<Channel>> {
  override suspend fun collect(collector: FlowCollector<List<Channel>>) {
    // Upstream is collected again on every collect call, and each call gets its own wrapping
    // collector.
    upstream.collect(DrawerChannelsCollector(collector))
  }
}
