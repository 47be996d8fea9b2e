/*
 * Forwards to a wrapped AppEvent collector the event carried by each emitted value.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.AppEvent
import io.brasarel.sdk.AppEvents
import kotlinx.coroutines.flow.FlowCollector

class EventPayloadCollector<T>(
  private val collector: FlowCollector<AppEvent>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Values that are not AppEvents.Event throw ClassCastException.
    collector.emit((value as AppEvents.Event).event)
  }
}
