/*
 * Exposes an untyped flow as a Flow of AppEvent by collecting it through an EventPayloadCollector,
 * which unwraps each value.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.AppEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventPayloadFlow(
  private val flow: Flow<Any>,
) : Flow<AppEvent> {
  override suspend fun collect(collector: FlowCollector<AppEvent>) {
    val newCollector = EventPayloadCollector<Any>(collector)
    flow.collect(newCollector)
  }
}
