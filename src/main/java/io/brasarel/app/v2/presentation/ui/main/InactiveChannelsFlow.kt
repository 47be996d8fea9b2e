/*
 * Adapts an upstream channel-list flow so that every list it emits arrives as sorted inactive
 * channels through InactiveChannelsCollector.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InactiveChannelsFlow(
  val upstream: Flow<List<Channel>>
) : Flow<List<Channel>> {
  override suspend fun collect(collector: FlowCollector<List<Channel>>) {
    // Upstream is collected again on each collect call, with a new wrapping collector per call.
    upstream.collect(InactiveChannelsCollector(collector))
  }
}
