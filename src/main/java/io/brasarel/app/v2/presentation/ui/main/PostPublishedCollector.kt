/*
 * Forwards only AppEvent.PostPublished values downstream; any other AppEvent is dropped without
 * emitting anything.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.AppEvent

import kotlinx.coroutines.flow.FlowCollector

class PostPublishedCollector(
    private val downstream: FlowCollector<AppEvent.PostPublished>,
) : FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        if (value is AppEvent.PostPublished) downstream.emit(value)
    }

}
