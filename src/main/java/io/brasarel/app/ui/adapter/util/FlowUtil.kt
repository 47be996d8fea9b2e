/*
 * Rebuilds each list a flow emits, adding values chosen by a callback that sees every pair of
 * neighbours; the header and footer helpers build on it.
 */
package io.brasarel.app.ui.adapter.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T, R> Flow<List<T>>.insertFooter(item: R): Flow<List<R>> {
    // Only the closing call has after as null, so an empty list still gets the footer.
    return insertSeparators { before, after -> if (after == null) item else null }
}

fun <T, R> Flow<List<T>>.insertHeader(item: R): Flow<List<R>> {
    // Before is null for the first item's call, or for the single call made on an empty list.
    return insertSeparators { before, after -> if (before == null) item else null }
}

// Puts the non-null result of block before every item and once more after the last one.
fun <T, R> Flow<List<T>>.insertSeparators(block: suspend (before: T?, after: T?) -> R?): Flow<List<R>> {
    return flow {
        collect {
            val list = arrayListOf<Any?>()
            // Example: for [a, b] the block is called as (null, a), (a, b), then (b, null).
            it.forEachIndexed { index, t ->
                val before = it.getOrNull(index - 1)
                block(before, t)?.let { list += it }
                list += t
            }
            block(it.lastOrNull(), null)?.let { list += it }
            emit(list as List<R>)
        }
    }
}
