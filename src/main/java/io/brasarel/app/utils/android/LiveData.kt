/*
 * Wraps LiveData observation so each emitted value reaches a plain lambda tied to the owner's
 * lifecycle.
 */
package io.brasarel.app.utils.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.watch(owner: LifecycleOwner, receiver: (T) -> Unit) {
    this.observe(owner) { receiver(it) }
}

fun <T> LiveData<T>.watchNotNull(owner: LifecycleOwner, receiver: (T & Any) -> Unit) {
    this.observe(owner) {
        // Null emissions are dropped silently.
        if (it != null) {
            receiver(it)
        }
    }
}
