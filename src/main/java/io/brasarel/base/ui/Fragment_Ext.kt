/*
 * Launches coroutines tied to a fragment's view lifecycle: repeatOnLifecycle restarts the block
 * each time the view reaches the given state and cancels it when the view falls below that state.
 * Cancelling the returned Job stops every later repetition.
 */
package io.brasarel.base.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Call only while the fragment has a view, because viewLifecycleOwner is read at call time.
 */
inline fun Fragment.launchWhenCreated(noinline block: suspend CoroutineScope.() -> Unit): Job {
    return viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

inline fun Fragment.launchWhenResumed(noinline block: suspend CoroutineScope.() -> Unit): Job {
    return viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

inline fun Fragment.launchWhenStarted(noinline block: suspend CoroutineScope.() -> Unit): Job {
    return viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
