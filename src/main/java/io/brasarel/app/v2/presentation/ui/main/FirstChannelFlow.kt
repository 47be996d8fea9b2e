/*
 * Maps an upstream flow of (channel, Boolean) pairs to a flow of the channels alone.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FirstChannelFlow(
  val upstream: Flow<Pair<Channel, Boolean>>
) : Flow<Channel> {
  override suspend fun collect(collector: FlowCollector<Channel>) {
    // This anonymous collector does the same work as FirstChannelCollector. Each upstream pair
    // yields exactly one emission, repeats included.
    upstream.collect(object : FlowCollector<Pair<Channel, Boolean>> {
      override suspend fun emit(value: Pair<Channel, Boolean>) {
        collector.emit(value.first)
      }
    })
  }
}
