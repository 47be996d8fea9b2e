/*
 * Wraps an upstream flow so that each collection passes its values through TimeFilteredCollector,
 * emitting only events whose time is at least the given threshold.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.AppEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeFilteredFlow(
    private val flow: Flow<Any?>,
    private val time: Long
) : Flow<AppEvents.Event> {
	override suspend fun collect(collector: FlowCollector<AppEvents.Event>) {
		flow.collect(TimeFilteredCollector<Any?>(collector, time))
	}
}
