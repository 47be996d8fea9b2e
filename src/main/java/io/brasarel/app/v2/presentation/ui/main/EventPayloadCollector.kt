/*
 * Unwraps each AppEvents.Event and forwards only its event payload to the downstream collector,
 * suspending until downstream accepts it.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.AppEvent
import io.brasarel.sdk.AppEvents

import kotlinx.coroutines.flow.FlowCollector

class EventPayloadCollector(
    private val downstream: FlowCollector<AppEvent>,
) : FlowCollector<AppEvents.Event> {
    override suspend fun emit(value: AppEvents.Event) = downstream.emit(value.event)
}
