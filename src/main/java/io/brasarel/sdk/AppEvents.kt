/*
 * Broadcasts app events through one MutableStateFlow that holds only the latest timestamped Event:
 * post replaces it, and subscribe launches a collector in the given scope that passes on events of
 * type T.
 */
package io.brasarel.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class AppEvents {

    val events = MutableStateFlow<Event?>(null)

    fun post(event: AppEvent) {
        val current = System.currentTimeMillis()
        events.value = Event(
            time = current,
            event = event
        )
    }

    inline fun <reified T : AppEvent> subscribe(
        crossinline block: (T) -> Unit,
        scope: CoroutineScope
    ) {
        // Taken before collecting starts, so an event posted in this same millisecond still passes
        // the >= check.
        val currentTime = System.currentTimeMillis()
        events
            .filterNotNull()
            // Skip the event that was already held before subscribing
            .filter { it.time >= currentTime }
            .map { it.event }
            .filterIsInstance<T>()
            .onEach { block(it) }
            .launchIn(scope)
    }

    /**
     * A plain class, so equality is by identity: each post is a new value, and the StateFlow emits
     * it even when the AppEvent inside is equal.
     */
    class Event(val time: Long, val event: AppEvent)

}
