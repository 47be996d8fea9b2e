/*
 * Maps a flow of AppEvents.Event to their AppEvent payloads: each collect wraps the caller's
 * collector in an EventPayloadCollector and collects upstream through it.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.AppEvent
import io.brasarel.sdk.AppEvents

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventPayloadFlow(
    private val upstream: Flow<AppEvents.Event>,
) : Flow<AppEvent> {
    override suspend fun collect(collector: FlowCollector<AppEvent>) {
        val downstream = EventPayloadCollector(collector)
        upstream.collect(downstream)
    }

}
