package io.brasarel.base.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The first take() returns the content, and every later call returns null.
 */
open class Event<out T>(private val content: T) {

    var handled = false
        private set  // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun take(): T? = if (handled) {
        null
    } else {
        handled = true
        content
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}

/** same as [LiveData.observe] but can be only observed once per object [Event] creation  */
fun <T> LiveData<Event<T>>.observeOnce(
    lifecycleOwner: LifecycleOwner,
    block: (value: T) -> Unit
) {
    // take() marks the event handled for everyone, so only the first observer runs block. A
    // redelivered event is skipped.
    val wrapper = Observer<Event<T>> { event ->
        event.take()?.let(block)
    }
    observe(lifecycleOwner, wrapper)
}
