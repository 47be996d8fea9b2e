/*
 * Unwraps each upstream value by casting it to AppEvents.Event and emitting its event downstream;
 * a value of any other type throws ClassCastException.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.AppEvent
import io.brasarel.sdk.AppEvents
import kotlinx.coroutines.flow.FlowCollector

class AppEventFlowCollector<T>(private val collector: FlowCollector<AppEvent>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as AppEvents.Event).event)
    }
}
