/*
 * Casts each value to AppEvents.Event and forwards it only when its time is at or after the
 * threshold, dropping earlier events.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.AppEvents
import kotlinx.coroutines.flow.FlowCollector

class TimeFilteredCollector<T>(
    private val collector: FlowCollector<AppEvents.Event>,
    private val time: Long
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		if ((value as AppEvents.Event).time >= time) collector.emit(value)
    }
}
