package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.AppEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each AppEvents.Event of the source flow to the AppEvent it carries.
class AppEventFlow(private val source: Flow<Any>) : Flow<AppEvent> {
    /**
     * Each collect starts a new collection of source, so every collector gets its own pass over
     * the events.
     */
    override suspend fun collect(collector: FlowCollector<AppEvent>) {
        source.collect(AppEventFlowCollector(collector))
    }
}
