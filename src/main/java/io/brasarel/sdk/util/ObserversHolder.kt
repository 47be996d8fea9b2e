/*
 * Fans a value out to receiver-style callbacks and remembers the last one. subscribe replays the
 * stored value to the new callback at once, including one given to the constructor, and notify
 * calls every callback before storing the value.
 */
package io.brasarel.sdk.util

import java.util.concurrent.CopyOnWriteArrayList

class ObserversHolder<T>(
    private var last: T? = null
) {
    private val mCallbacks: CopyOnWriteArrayList<T.() -> Unit> = CopyOnWriteArrayList()

    fun clean() {
        mCallbacks.clear()
    }

    fun notify(data: T) {
        mCallbacks.forEach { it(data) }
        last = data
    }

    fun subscribe(callback: T.() -> Unit) {
        mCallbacks.addIfAbsent(callback)
        last?.let { callback(it) }
    }

    fun unsubscribe(callback: T.() -> Unit) {
        mCallbacks.remove(callback)
    }
}
