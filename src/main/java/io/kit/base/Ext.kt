package io.kit.base

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Map operation which runs the calls concurrently
 */
suspend fun <A, B> Iterable<A>.pmap(f: suspend (A) -> B): List<B> = coroutineScope {
    // All calls start together, results keep input order, and one failure cancels the rest.
    map { async { f(it) } }.awaitAll()
}

/**
 * Returns [that], ignoring the receiver
 */
infix fun <A, B> A.then(that: B): B = that
