package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.AppEvents
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cutoff is fixed when the collector is built; each event is checked against it by its own
 * time field.
 */
class TimeFilteredCollector(private val collector: FlowCollector<AppEvents.Event>, private val time: Long) : FlowCollector<AppEvents.Event> {
    override suspend fun emit(value: AppEvents.Event) {
        // Only events raised at or after the subscription time are passed on
        if (value.time >= time) {
            collector.emit(value)
        }
    }
}
