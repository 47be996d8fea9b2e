/*
 * Narrows an AppEvent flow to PostPublished events; every collect starts a fresh upstream
 * collection through a PostPublishedCollector.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.AppEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostPublishedFlow(
    private val upstream: Flow<AppEvent>,
) : Flow<AppEvent.PostPublished> {
    override suspend fun collect(collector: FlowCollector<AppEvent.PostPublished>) {
        upstream.collect(PostPublishedCollector(collector))
    }

}
