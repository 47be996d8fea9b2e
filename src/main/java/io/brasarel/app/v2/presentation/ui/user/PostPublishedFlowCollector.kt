/*
 * Filters upstream values, forwarding only AppEvent.PostPublished instances to the wrapped
 * collector and dropping all other values, null included.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.AppEvent
import kotlinx.coroutines.flow.FlowCollector

class PostPublishedFlowCollector<T>(private val collector: FlowCollector<Any>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AppEvent.PostPublished) {
            collector.emit(value)
        }
    }
}
