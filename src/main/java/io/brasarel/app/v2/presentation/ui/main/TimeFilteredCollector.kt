/*
 * Passes on only events at or after the cutoff time; with time 100, an event at 100 passes and 99
 * is dropped.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.AppEvents

import kotlinx.coroutines.flow.FlowCollector

class TimeFilteredCollector(
    private val downstream: FlowCollector<AppEvents.Event>,
    private val time: Long,
) : FlowCollector<AppEvents.Event> {
    override suspend fun emit(value: AppEvents.Event) {
        if (value.time >= time) downstream.emit(value)
    }
}
