package io.brasarel.app.v2.presentation.ui.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the PostPublished events of the source flow.
class PostPublishedFlow(private val source: Flow<Any>) : Flow<Any> {

    /**
     * Each collector gets its own collection of source. Values that are not PostPublished are
     * dropped without any signal.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(PostPublishedFlowCollector(collector))
    }

}
