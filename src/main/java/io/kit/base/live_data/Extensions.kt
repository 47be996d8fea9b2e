/*
 * Observes with the owner's lifecycle and forwards only non-null values to the receiver.
 */
package io.kit.base.live_data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.watchNotNull(owner: LifecycleOwner, receiver: (t: T) -> Unit) {
    this.observe(owner, { t ->
        t?.let(receiver)
    })
}
