package io.brasarel.base.utils

import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as launchInScope

/** Launches [block] in the fragment's lifecycle scope. */
fun Fragment.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = lifecycleScope.launchInScope(context, block = block)

/**
 * Measures how long the fragment stays started from now: at its next stop [onViewed] gets the
 * time in milliseconds.
 */
fun Fragment.trackViewDuration(onViewed: (duration: Long) -> Unit) {
    val start = SystemClock.elapsedRealtime()
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            onViewed(SystemClock.elapsedRealtime() - start)
        }
    })
}
