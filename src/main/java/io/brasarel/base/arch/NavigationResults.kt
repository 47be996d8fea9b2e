/*
 * Passes results back through SavedStateHandles: the sender writes to the previous back stack
 * entry, which reads the key as LiveData once it is current again.
 */
package io.brasarel.base.arch

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

fun <T> Fragment.onNavigationResult(key: String, block: (T) -> Unit) {
    findNavController()
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<T>(key)
        ?.observe(viewLifecycleOwner, Observer(block))
        ?: Log.d("NavigationResult", "listen value error")
}

/**
 * Accepts only Boolean values, and logs when there is no previous entry to write to.
 */
fun Fragment.postNavigationResult(key: String, value: Boolean?) {
    findNavController()
        .previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, value)
        ?: Log.d("NavigationResult", "set value error")
}
