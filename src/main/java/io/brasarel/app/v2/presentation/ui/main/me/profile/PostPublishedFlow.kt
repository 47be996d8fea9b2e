/*
 * Routes collection of the wrapped flow through a PostPublishedCollector built around the
 * downstream collector.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostPublishedFlow(
  private val flow: Flow<Any>,
) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    val newCollector = PostPublishedCollector<Any>(collector)
    flow.collect(newCollector)
  }
}
