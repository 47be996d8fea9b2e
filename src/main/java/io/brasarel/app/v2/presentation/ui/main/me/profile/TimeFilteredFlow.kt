/*
 * Passes on only events whose time is at least the cutoff fixed at construction; with cutoff 100,
 * an event at 99 is dropped and one at 100 passes.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.AppEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeFilteredFlow(private val source: Flow<AppEvents.Event>, private val time: Long) : Flow<AppEvents.Event> {
    override suspend fun collect(collector: FlowCollector<AppEvents.Event>) {
        return source.collect(TimeFilteredCollector(collector, time))
    }
}
