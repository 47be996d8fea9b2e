package io.brasarel.base.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Collects the whole flow, so it never returns for an endless flow. Returns null when no value is
 * an A.
 */
suspend inline fun <reified A : Any> Flow<*>.lastInstanceOrNull(): A? {
    var result: A? = null
    collect {
        if (it is A) result = it
    }
    return result
}

/**
 * Values of other types pass through unchanged.
 */
inline fun <T, reified A : T> Flow<T>.onEachInstance(crossinline block: suspend (A) -> Unit): Flow<T> {
    return onEach { if (it is A) block(it) }
}

// Runs [action] once for the first value; the flag is shared by every collection of the returned flow.
fun <T> Flow<T>.onFirst(action: suspend (value: T) -> Unit): Flow<T> {
    var isFirst = true
    return flow {
        collect { value ->
            if (isFirst) {
                action(value)
                isFirst = false
            }
            emit(value)
        }
    }
}
