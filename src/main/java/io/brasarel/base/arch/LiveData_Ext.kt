package io.brasarel.base.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

// exposes the mutable instance as read-only LiveData
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    // No copy is made: the same instance is returned, typed only as LiveData.
    return this
}
