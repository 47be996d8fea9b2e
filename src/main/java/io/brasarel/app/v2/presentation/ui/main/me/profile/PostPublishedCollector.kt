/*
 * Forwards only AppEvent.PostPublished values to the wrapped collector; PostPublishedFlow builds
 * one around each downstream collector.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.AppEvent
import kotlinx.coroutines.flow.FlowCollector

class PostPublishedCollector<T>(
  private val collector: FlowCollector<Any>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Every other value is dropped without error.
    if (value is AppEvent.PostPublished) collector.emit(value)
  }
}
