/*
 * Filters an event flow to events at or after a fixed time; each collect re-collects upstream
 * through a TimeFilteredCollector holding that cutoff.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.AppEvents

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeFilteredFlow(
    private val upstream: Flow<AppEvents.Event>,
    private val time: Long,
) : Flow<AppEvents.Event> {
    override suspend fun collect(collector: FlowCollector<AppEvents.Event>) {
        val downstream = TimeFilteredCollector(collector, time)
        upstream.collect(downstream)
    }

}
