/*
 * Maps an upstream flow of (channel, Boolean) pairs to a flow of sorted enabled-tab lists through
 * EnabledTabsCollector.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class EnabledTabsFlow(
  val upstream: Flow<Pair<Channel, Boolean>>
) : Flow<List<Channel.Tab>> {
  override suspend fun collect(collector: FlowCollector<List<Channel.Tab>>) {
    // Each collect call starts a fresh upstream collection and emits one tab list per pair.
    upstream.collect(EnabledTabsCollector(collector))
  }
}
