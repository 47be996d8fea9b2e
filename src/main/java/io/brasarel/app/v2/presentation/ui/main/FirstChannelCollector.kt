/*
 * Emits only the channel from each (channel, Boolean) pair it receives and drops the Boolean.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.entity.Channel
import kotlinx.coroutines.flow.FlowCollector

internal class FirstChannelCollector(
  val collector: FlowCollector<Channel>
) : FlowCollector<Pair<Channel, Boolean>> {
  override suspend fun emit(value: Pair<Channel, Boolean>) {
    collector.emit(value.first)
  }
}
